/*
 * Turns a no-argument app.function.Function0 into a dialog click listener, ignoring the dialog and
 * button index.
 */
package app.ui;

import android.content.DialogInterface;

import fa.Unit;

import app.function.Function0;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   final Function0<Unit> action;

   public DialogClickListener2(Function0<Unit> action) {
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.action.invoke();
   }
}
