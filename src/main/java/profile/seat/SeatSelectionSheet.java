/*
 * Shows a bottom sheet in which the user picks a seat and confirms it with an assign button, then
 * reports the seat to a callback and closes. The chosen seat lives in selectedSeat, fed by the
 * constructor's initial value and by selector taps through selectSeat. applySelection keeps the
 * label, the assign button and the selector in step with it. The assign button stays disabled
 * until a seat is chosen. SeatSheetFactory creates, wires and shows a sheet in one call.
 */
package profile.seat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.SeatSelectionBinding;

import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import extensions.FragmentViewBindingKt;

import app.ui.base.ThemedBottomSheetFragment;

import jlr.api.incar.model.Seat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SeatSelectionSheet extends ThemedBottomSheetFragment {
    /**
     * Property handle that the view binding delegate receives as the property being read; only
     * index 0 is ever used.
     */
    static final KProperty[] bindingProperties = {Reflection.property1( new PropertyReference1Impl( SeatSelectionSheet.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/BottomSheetSeatSelectionBinding;", 0 ) )};
    /**
     * Callers open a sheet through SeatSelectionSheet.Companion.show.
     */
    public static final SeatSheetFactory Companion = new SeatSheetFactory( null );

    /**
     * Produces the binding from the fragment's view through SeatSheetBinder.
     */
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingKt.fragmentViewBinding( this, SeatSheetBinder.instance );
    private Function1<? super Seat, Unit> onSeatSelectedListener;

    private Seat selectedSeat;

    public SeatSelectionSheet() {
        // Mask 1 marks the seat as omitted, so a sheet built without arguments starts with no seat
        // selected.
        this( null, 1, null );
    }

    /**
     * A null seat leaves the sheet open and calls nobody. This checks the same condition that
     * keeps the assign button disabled.
     */
    private static final void onConfirmClicked( SeatSelectionSheet sheet, View it ) {
        Intrinsics.checkNotNullParameter( sheet, "this$0" );
        Seat seat = sheet.getSelectedSeat();
        if ( seat != null ) {
            Function1 listener = sheet.getOnSeatSelectedListener();

            if ( listener != null ) {
                listener.invoke( seat );
            }

            // The callback runs before the sheet is dismissed.
            sheet.dismiss();
        }

    }

    /**
     * Updates the label, button and selector from one seat value; a null seat shows the no-seat
     * text and disables assign.
     */
    private void applySelection( Seat seat ) {
        this.updateSelectedSeatText( seat );
        this.getBinding24().seatSelectionAssign.setEnabled( seat != null );
        // The selector is only written when it disagrees, so a choice that came from the selector
        // itself is not pushed back into it.
        if ( seat != this.getBinding24().seatSelector.getSelectedSeat() ) {
            this.getBinding24().seatSelector.setSelectedSeat( seat );
        }

    }

    private SeatSelectionBinding getBinding24() {
        return ( SeatSelectionBinding ) this.bindingDelegate.getValue( this, bindingProperties[ 0 ] );
    }

    private void updateSelectedSeatText( Seat seat ) {
        String text;
        // Null and any seat other than Left or Right both show the no-seat text.
        if ( seat == null ) {
            this.getBinding24().selectedSeatLabel.setText( R.string.profile_no_seat_selected );
        }
        else {
            switch ( seat ) {
                case Left:
                    // The side's word is formatted into the selected-seat string.
                    text = this.getString( R.string.setting_selected_seat, this.getString( R.string.general_left ) );

                    this.getBinding24().selectedSeatLabel.setText( text );
                    break;
                case Right:
                    text = this.getString( R.string.setting_selected_seat, this.getString( R.string.general_right ) );

                    this.getBinding24().selectedSeatLabel.setText( text );
                    break;
                default:
                    this.getBinding24().selectedSeatLabel.setText( R.string.profile_no_seat_selected );
            }

        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        Intrinsics.checkNotNullParameter( view, "view" );
        super.onViewCreated( view, savedInstanceState );
        final class SeatSelectedListener extends Lambda implements Function1 {
            SeatSelectedListener() {
                super( 1 );
            }

            public final void invoke( Seat it ) {
                Intrinsics.checkNotNullParameter( it, "it" );
                // Selector taps go through selectSeat, so the stored seat and every dependent view
                // update together.
                SeatSelectionSheet.this.selectSeat( it );
            }

            @Override
            public Object invoke( Object v ) {
                this.invoke( ( Seat ) v );
                return Unit.INSTANCE;
            }
        }
        this.getBinding24().seatSelector.setOnSeatSelectedListener( new SeatSelectedListener() );
        this.getBinding24().seatSelectionAssign.setOnClickListener( ( v )
                -> SeatSelectionSheet.onConfirmClicked( SeatSelectionSheet.this, v ) );
        // Applies the seat given to the constructor now that the views exist.
        this.applySelection( this.selectedSeat );
    }

    public SeatSelectionSheet( Seat seat ) {
        super( R.layout.bottom_sheet_seat_selection, 3, true );
        this.selectedSeat = seat;
    }

    public SeatSelectionSheet( Seat seat, int mask, DefaultConstructorMarker defaultConstructorMarker ) {
        this( ( mask & 1 ) != 0 ? null : seat );
    }

    public final Function1<Seat, Unit> getOnSeatSelectedListener() {
        return ( Function1<Seat, Unit> ) this.onSeatSelectedListener;
    }

    public final Seat getSelectedSeat() {
        return this.selectedSeat;
    }

    public final void setOnSeatSelectedListener( Function1<? super Seat, Unit> listener ) {
        this.onSeatSelectedListener = listener;
    }

    public final void selectSeat( Seat seat ) {
        selectedSeat = seat;
        applySelection( selectedSeat );
    }

    public static final class SeatSheetFactory {
        private SeatSheetFactory() {
        }

        public SeatSheetFactory( DefaultConstructorMarker defaultConstructorMarker ) {
            this();
        }

        /**
         * A listener is required, but the seat may be null to open with no choice. The sheet is
         * shown under its class's simple name as fragment tag and returned so callers can keep a
         * reference.
         */
        public final SeatSelectionSheet show( FragmentManager fragmentManager, Seat selectedSeat, Function1<? super Seat, Unit> onSeatSelectedListener ) {
            Intrinsics.checkNotNullParameter( fragmentManager, "fragmentManager" );
            Intrinsics.checkNotNullParameter( onSeatSelectedListener, "onSeatSelectedListener" );
            SeatSelectionSheet sheet = new SeatSelectionSheet( selectedSeat );
            // The listener is set before show, so it is in place by the time the sheet's views
            // come up.
            sheet.setOnSeatSelectedListener( onSeatSelectedListener );
            sheet.show( fragmentManager, SeatSelectionSheet.class.getSimpleName() );
            return sheet;
        }
    }
}
