/*
 * Holds one int style constant, assigned once in the static initializer.
 */
package app.ui.base;

public final class StyleIds {
    public static final int bottomSheetTheme;

    static {
        bottomSheetTheme = 2132017443;
    }
}
