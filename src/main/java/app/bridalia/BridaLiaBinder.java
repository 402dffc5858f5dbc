package app.bridalia;

import android.view.View;

import app.binding.BottomSheetQrscannerHelpBinding;

import app.function.l_2;

import ra.j_2;

/**
 * Supplies BottomSheetQrscannerHelpBinding.bind as the view-to-binding function for the binding
 * delegate. INSTANCE is the single shared copy.
 */
final class BridaLiaBinder extends j_2 implements l_2<View, BottomSheetQrscannerHelpBinding> {
    public static final BridaLiaBinder INSTANCE = new BridaLiaBinder();

    BridaLiaBinder() {
        super(1, BottomSheetQrscannerHelpBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/prireto/incar/controller/databinding/BottomSheetQrscannerHelpBinding;", 0);
    }

    @Override
    public final BottomSheetQrscannerHelpBinding m(View p0) {
        ra.l_2.e(p0, "p0");
        return BottomSheetQrscannerHelpBinding.bind(p0);
    }
}
