/*
 * Function a gathers the class, qualifier, parameter supplier, optional saved Bundle and two
 * values taken from the owner into a pb.b_2, then hands it to b, which resolves it in the given
 * scope through pb.c_2.
 */
package tb;

import android.os.Bundle;

import androidx.lifecycle.g0_2;

import pb.c_2;

import ra.l_2;

import xa.b_2;

public final class a_2 {
    public static final <T extends g0_2> T a(fc.a_2 scope, dc.a_2 qualifier, qa.a_2<Bundle> state,
            qa.a_2<pb.a_2> owner, b_2<T> clazz, qa.a_2<? extends cc.a_2> parameters) {
        l_2.e(scope, "<this>");
        l_2.e(owner, "owner");
        l_2.e(clazz, "clazz");
        pb.a_2 viewModelOwner = owner.d();
        pb.b_2<T> viewModelParameters = new pb.b_2<>(clazz, qualifier, parameters,
                state == null ? null : state.d(), viewModelOwner.b(), viewModelOwner.a());
        return b(scope, viewModelParameters);
    }

    public static final <T extends g0_2> T b(fc.a_2 scope, pb.b_2<T> viewModelParameters) {
        l_2.e(scope, "<this>");
        l_2.e(viewModelParameters, "viewModelParameters");
        // c_2.a runs first, and its result goes to c_2.d together with the same parameters.
        return c_2.d(c_2.a(scope, viewModelParameters), viewModelParameters);
    }
}
