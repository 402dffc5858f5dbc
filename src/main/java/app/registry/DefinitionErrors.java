/*
 * throwDuplicate never returns normally: it builds a b_2 naming factory.c() and the mapping. The
 * catch hands that, or any failure of the argument checks, to rethrow, which throws it unchanged
 * without a checked declaration.
 */
package app.registry;

import ra.Intrinsics;

import yb.b_2;
import zb.c_2;

public final class DefinitionErrors {
    public static final void throwDuplicate(c_2<?> factory, String mapping) {
        try {
            Intrinsics.e(factory, "factory");
            Intrinsics.e(mapping, "mapping");
            throw new b_2("Already existing definition for " + factory.c() + " at " + mapping);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
