/*
 * Turns an already inflated sheet view into its SeatSelectionBinding. The single shared instance
 * is what SeatSelectionSheet hands to its view binding delegate.
 */
package profile.seat;

import android.view.View;

import app.binding.SeatSelectionBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SeatSheetBinder implements Function1<View, SeatSelectionBinding> {
    public static final SeatSheetBinder instance = new SeatSheetBinder();

    SeatSheetBinder() {
    }

    @Override
    public final SeatSelectionBinding invoke( View view ) {
        // The view must not be null; the check reports the parameter as p0.
        Intrinsics.checkNotNullParameter( view, "p0" );
        return SeatSelectionBinding.bind( view );
    }
}
