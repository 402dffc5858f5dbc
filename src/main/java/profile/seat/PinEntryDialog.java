/*
 * Shows a dialog around a pin entry view and reports a finished four-digit pin to the callback set
 * with setOnPinCompleted. The view is inflated and attached in the constructor. The pin view is
 * only activated and given its change listener when the dialog is shown, so each show re-arms it.
 * Callers report a rejected pin with setError and reset the digits with clearPin.
 */
package profile.seat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.binding.PinEntryDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinEntryDialog extends AlertDialog {

	private PinEntryDialogBinding binding;
	private Function1<? super char[], Unit> onPinCompleted;

	public PinEntryDialog( Context context ) {
		super( context );
		Intrinsics.checkNotNullParameter( context, "context" );
		PinEntryDialogBinding binding = PinEntryDialogBinding.inflate( getLayoutInflater(), null, false );
		Intrinsics.checkNotNullExpressionValue( binding, "inflate(layoutInflater, null, false)" );
		this.binding = binding;
		this.setView( this.binding.getRoot() );
		// Work that needs the dialog on screen waits for the show event.
		this.setOnShowListener( ( dialog ) -> {
			PinEntryDialog.bindListeners( PinEntryDialog.this, dialog );
		} );
	}

	private static final void bindListeners( PinEntryDialog pinDialog, DialogInterface dialogInterface ) {
		Intrinsics.checkNotNullParameter( pinDialog, "this$0" );
		pinDialog.binding.pinView.activate();
		// Receives the whole current pin on every change, not just the last digit.
		final class PinChangedListener extends Lambda implements Function1 {
			PinChangedListener() {
				super( 1 );
			}

			public final void invoke( char[] it ) {
				Intrinsics.checkNotNullParameter( it, "it" );
				// a complete pin has four digits
				if ( it.length == 4 ) {
					// The pin view is disabled before the callback runs, so no more digits can be
					// typed while the pin is being checked.
					pinDialog.binding.pinView.setEnabled( false );
					Function1 listener = pinDialog.getOnPinCompleted();
					if ( listener != null ) {
						listener.invoke( it );
					}
				}
				else if ( it.length != 0 ) {
					// Typing a first digit after an error hides the message again. An empty pin
					// leaves the message alone, so clearing the digits after a failure keeps the
					// error showing. 4 is View.INVISIBLE, which hides the text but keeps its
					// space.
					pinDialog.binding.error.setVisibility( 4 );
				}

			}

			@Override
			public Object invoke( Object v ) {
				this.invoke( ( char[] ) v );
				return Unit.INSTANCE;
			}
		}
		pinDialog.binding.pinView.setOnPinChangedListener( new PinChangedListener() );
	}

	public final void clearPin() {
		this.binding.pinView.clear();
	}

	public final Function1<char[], Unit> getOnPinCompleted() {
		return ( Function1<char[], Unit> ) this.onPinCompleted;
	}

	public final void setError( String error ) {
		// Null and empty strings both count as clearing the error.
		boolean empty = ( error == null || error.length() == 0 ? true : false );
		if ( empty ) {
			this.binding.pinView.setErrorEnabled( false );
			this.binding.error.setVisibility( 4 );
		}
		else {
			this.binding.pinView.setErrorEnabled( true );
			// 0 is View.VISIBLE.
			this.binding.error.setVisibility( 0 );
			this.binding.error.setText( error );
		}

	}

	public final void setOnPinCompleted( Function1<? super char[], Unit> listener ) {
		this.onPinCompleted = listener;
	}
}
