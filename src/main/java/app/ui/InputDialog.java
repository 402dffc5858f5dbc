/*
 * An AlertDialog in the MaterialAlertDialog style whose content view is an inflated input layout.
 * Callers read the text field, show an error or prefill the text through that layout.
 */
package app.ui;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.binding.InputDialogBinding;

import com.prireto.landrover.incar.controller.R;

import kotlin.jvm.internal.Intrinsics;

public final class InputDialog extends AlertDialog {
   private InputDialogBinding binding;

   public InputDialog(Context context) {
      super(context, R.style.MaterialAlertDialog);
      Intrinsics.checkNotNullParameter(context, "context");
      // Inflated with no parent and without attaching, then passed to setView so the dialog
      // controls where it is placed.
      InputDialogBinding inflated = InputDialogBinding.inflate(this.getLayoutInflater(), null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, null, false)");
      this.binding = inflated;
      this.setView(this.binding.getRoot());
   }

   /**
    * Can be null when the layout holds no edit text, the same case setInputText guards against.
    */
   public final EditText getEditText() {
      return this.binding.inputLayout.getEditText();
   }

   public final void setError(String error) {
      // With TextInputLayout, passing null clears any error that is shown.
      this.binding.inputLayout.setError(error);
   }

   public final void setInputText(String text) {
      EditText editText = this.binding.inputLayout.getEditText();
      if (editText != null) {
         editText.setText(text);
      }

   }
}
