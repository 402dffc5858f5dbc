/*
 * Adapts a View into its BottomSheetQrscannerHelpBinding through one shared instance, so a
 * view-binding delegate can turn a fragment's root view into typed view references.
 */
package app.bridalia;

import android.view.View;

import app.binding.BottomSheetQrscannerHelpBinding;

import kotlin.jvm.functions.Function1;

final class BridaLiaBinder implements Function1<View, BottomSheetQrscannerHelpBinding> {
    public static final BridaLiaBinder INSTANCE = new BridaLiaBinder();

    BridaLiaBinder() {
    }

    @Override
    public final BottomSheetQrscannerHelpBinding invoke(View p0) {
        // A null view fails here, before binding is tried.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        return BottomSheetQrscannerHelpBinding.bind(p0);
    }
}
