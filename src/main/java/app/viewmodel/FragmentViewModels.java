/*
 * Resolves an instance of the requested class for a fragment, passing qualifier, clazz and
 * parameters through and supplying a value built from the fragment's host activity.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.g0_2;

import app.function.NullaryFunction;

import ra.l_2;
import ra.m_2;

public final class FragmentViewModels {
    public static final <T extends g0_2> T fragmentViewModel(Fragment fragment, dc.a_2 qualifier, xa.b_2<T> clazz, NullaryFunction<? extends cc.a_2> parameters) {
        l_2.e(fragment, "<this>");
        l_2.e(clazz, "clazz");
        // Supplies the owner built from the fragment's host activity
        final class ActivityOwnerLambda extends m_2<pb.a_2> implements NullaryFunction<pb.a_2> {
            ActivityOwnerLambda() {
                super(0);
            }

            @Override
            public final pb.a_2 get() {
                pb.a_2.a_3 ownerFactory = pb.a_2.c;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so get must run only while the fragment has a host.
                FragmentActivity requireActivity = fragment.requireActivity();
                l_2.d(requireActivity, "requireActivity()");
                return ownerFactory.a(requireActivity);
            }
        }
        // The fragment itself, not its activity, feeds lb.a_2.a, and only the supplier uses the
        // activity.
        return tb.a_2.a(lb.a_2.a(fragment), qualifier, null, new ActivityOwnerLambda(), clazz, parameters);
    }
}
