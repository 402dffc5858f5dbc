/*
 * Forwards a double to the static a inherited from c_2 and returns its int result unchanged.
 */
package ta;

public final class a_2 extends c_2 {
    public static int a(double value) {
        return c_2.a(value);
    }
}
