/*
 * Adapts a no-argument function into a dialog click listener that runs it on every click, whatever
 * dialog or button fired.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener1 implements DialogInterface.OnClickListener {
   final Function0<Unit> action;

   public DialogClickListener1(Function0<Unit> action) {
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.action.invoke();
   }
}
