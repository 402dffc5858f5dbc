/*
 * Pairs an integer button label with a callback that receives the dialog and an EditText.
 * Equality, hashing and the text form cover both fields.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class AlertButtonBuilder {
   private final int buttonText;
   private final Function2<DialogInterface, EditText, Unit> buttonAction;

   public AlertButtonBuilder(int buttonText, Function2<? super DialogInterface, ? super EditText, Unit> buttonAction) {
      Intrinsics.checkNotNullParameter(buttonAction, "buttonAction");
      this.buttonText = buttonText;
      // Narrowing the wildcard type is sound because the function only consumes its two arguments.
      this.buttonAction = (Function2<DialogInterface, EditText, Unit>)buttonAction;
   }

   public final int getButtonText() {
      return this.buttonText;
   }

   public final Function2<DialogInterface, EditText, Unit> getButtonAction() {
      return this.buttonAction;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlertButtonBuilder)) {
         return false;
      } else {
         AlertButtonBuilder that = (AlertButtonBuilder)other;
         if (this.buttonText != that.buttonText) {
            return false;
         } else if (!Intrinsics.areEqual(this.buttonAction, that.buttonAction)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: label 5 and action hash 100 give 5*31+100 = 255. Large values wrap on int
      // overflow.
      return this.buttonText * 31 + this.buttonAction.hashCode();
   }

   @Override
   public String toString() {
      return "AlertButtonBuilder(buttonText=" + this.buttonText + ", buttonAction=" + this.buttonAction + ")";
   }
}
