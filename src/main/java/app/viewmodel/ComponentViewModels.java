/*
 * Resolves an instance of the requested class for an owner, choosing one of two lookups by whether
 * the owner is an Android ComponentCallbacks. Both branches pass scope, clazz and parameters
 * through unchanged. Each also passes a supplier whose get builds a value from owner via pb.a_2.c.
 */
package app.viewmodel;

import android.content.ComponentCallbacks;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.k0_2;

import app.function.NullaryFunction;

import ra.l_2;
import ra.m_2;

public final class ComponentViewModels {
    /**
     * owner is final because both local supplier classes capture it.
     */
    public static final <T extends g0_2> T componentViewModel(final k0_2 owner, dc.a_2 scope, xa.b_2<T> clazz, NullaryFunction<? extends cc.a_2> parameters) {
        l_2.e(owner, "<this>");
        l_2.e(clazz, "clazz");
        // Supplies the owner built from the receiver when it is a component
        final class ComponentOwnerLambda extends m_2<pb.a_2> implements NullaryFunction<pb.a_2> {
            ComponentOwnerLambda() {
                super(0);
            }

            @Override
            public final pb.a_2 get() {
                pb.a_2.a_3 ownerFactory = pb.a_2.c;
                return ownerFactory.a(owner);
            }
        }
        // Supplies the owner built from the receiver for the global lookup
        final class GlobalOwnerLambda extends m_2<pb.a_2> implements NullaryFunction<pb.a_2> {
            GlobalOwnerLambda() {
                super(0);
            }

            @Override
            public final pb.a_2 get() {
                pb.a_2.a_3 ownerFactory = pb.a_2.c;
                return ownerFactory.a(owner);
            }
        }
        // Components take the component-based lookup, and any other owner falls through to the
        // lookup built from wb.b_2.a.b().
        if (owner instanceof ComponentCallbacks) {
            return tb.a_2.a(lb.a_2.a((ComponentCallbacks) owner), scope, null, new ComponentOwnerLambda(), clazz, parameters);
        }
        return sb.a_2.a(wb.b_2.a.b(), scope, null, new GlobalOwnerLambda(), clazz, parameters);
    }
}
