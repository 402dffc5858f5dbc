/*
 * Four-digit PIN entry built from four TextInputLayouts in PinEntryBinding. The constructor wires
 * every field's watchers and delete-key handling right away, then posts a task that applies the
 * asterisk mask and the digit filter. Any text change reports the whole current PIN, from
 * getPinCharArray, to the pin-changed listener unless ignoreChanges is set. A non-empty edit moves
 * focus forward, and delete moves it back. setErrorEnabled vibrates, marks or clears the error
 * look on all fields and empties them, and clearPin empties them while re-enabling the view.
 */
package com.prireto.incar.controller.settings.profiles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.PinEntryBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import ui.SimpleTextWatcher;

import utils.VibrationHelper;

public final class PinEntryView extends ConstraintLayout {
    /**
     * Lazy over BindingFactory, so the first getBinding call inflates the layout into this view;
     * setupEditTexts in the constructor is that first call.
     */
    private final Lazy bindingDelegate;
    /**
     * Set by setErrorEnabled; cleared, along with every field's error text, when a digit is typed
     * into any of the first three fields, since only they get the advance watcher.
     */
    private boolean errorMode;
    /**
     * True only while setErrorEnabled(true) empties the fields, so those clears don't reach the
     * listener.
     */
    private boolean ignoreChanges;
    private Function1<? super char[], Unit> pinChangedListener;
    private final VibrationHelper vibrator;
    /**
     * Passed to the vibrator on every setErrorEnabled call; defaults to 500 in the constructor.
     */
    private long vibrationDuration;

    public PinEntryView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only the style bit, so the attribute set is passed through and defStyleAttr
        // becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public PinEntryView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.bindingDelegate = LazyKt.lazy(new BindingFactory(this));
        this.vibrator = new VibrationHelper(context);
        this.vibrationDuration = 500L;
        // Runs synchronously, which forces the binding to inflate here; the masking and filtering
        // below are posted to the message queue instead.
        setupEditTexts();
        post(() -> configureEntryFields(PinEntryView.this));
    }

    public PinEntryView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces the attribute set with null and bit 4 replaces the style with 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final PinEntryBinding getBinding() {
        return (PinEntryBinding) this.bindingDelegate.getValue();
    }

    private final TextInputLayout[] getEntryEditTexts() {
        // Built anew on each call, in field order one to four; setErrorEnabled relies on index 0
        // being the first field.
        return new TextInputLayout[]{getBinding().pinEntryTextInputOne, getBinding().pinEntryTextInputTwo, getBinding().pinEntryTextInputThree, getBinding().pinEntryTextInputFour};
    }

    private static final void configureEntryFields(PinEntryView pinEntryView) {
        for (TextInputLayout textInputLayout : pinEntryView.getEntryEditTexts()) {
            // getEditText can return null, so each setter is guarded separately.
            if (textInputLayout.getEditText() != null) {
                pinEntryView.setAsterixTransformationMethod(textInputLayout.getEditText());
            }
            if (textInputLayout.getEditText() != null) {
                pinEntryView.setNumericInputFilter(textInputLayout.getEditText());
            }
        }
    }

    private final void resetLayout(TextInputLayout textInputLayout, boolean z) {
        textInputLayout.setErrorIconDrawable((Drawable) null);
        // A single-space error puts the layout in its error state without visible text; false
        // removes the error.
        textInputLayout.setError(z ? " " : null);
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.setEnabled(true);
        }
        EditText editText2 = textInputLayout.getEditText();
        if (editText2 != null) {
            // Emptying the text fires the field's watchers, so the listener sees it unless
            // ignoreChanges is set.
            editText2.setText((CharSequence) null);
        }
    }

    private final SimpleTextWatcher getTextWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (!PinEntryView.this.ignoreChanges) {
                    Function1<char[], Unit> pinChangedListener = PinEntryView.this.getOnPinChangedListener();
                    if (pinChangedListener != null) {
                        // Called after a change in any field with the whole PIN; typing 1 then 2
                        // gives ['1'] and then ['1','2'].
                        pinChangedListener.invoke(PinEntryView.this.getPinCharArray());
                    }
                }
            }
        };
    }

    // Each field moves back to the previous one on delete and on to the next one once a digit is entered.
    private final void setupEditTexts() {
        bindEditTexts(getBinding().pinEntryEditTextOne, null, getBinding().pinEntryEditTextTwo);
        bindEditTexts(getBinding().pinEntryEditTextTwo, getBinding().pinEntryEditTextOne, getBinding().pinEntryEditTextThree);
        bindEditTexts(getBinding().pinEntryEditTextThree, getBinding().pinEntryEditTextTwo, getBinding().pinEntryEditTextFour);
        bindEditTexts(getBinding().pinEntryEditTextFour, getBinding().pinEntryEditTextThree, null);
    }

    private final void bindEditTexts(EditText editText, EditText editText2, EditText editText3) {
        // Every field notifies the listener. Only fields with a previous field get delete
        // handling, and only fields with a next field get auto-advance.
        editText.addTextChangedListener(getTextWatcher());
        if (editText2 != null) {
            editText.setOnKeyListener((view, i, keyEvent) -> onDeleteKey(editText, editText2, view, i, keyEvent));
        }
        if (editText3 != null) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    Editable editable2 = editable;
                    // Only a non-empty result advances, so emptying a field leaves focus where it
                    // is.
                    if (!(editable2 == null || editable2.length() == 0)) {
                        if (PinEntryView.this.errorMode) {
                            PinEntryView.this.errorMode = false;
                            for (TextInputLayout error : PinEntryView.this.getEntryEditTexts()) {
                                error.setError((CharSequence) null);
                            }
                        }
                        // Posted, so focus moves after the current text-change callbacks return.
                        editText.post(() -> moveFocus(editText, editText3));
                    }
                }
            });
        }
    }

    private static final void moveFocus(EditText editText, EditText editText2) {
        editText.clearFocus();
        editText2.requestFocus();
    }

    // Delete key (67) released: go back to the previous field and clear it.
    private static final boolean onDeleteKey(EditText editText, EditText editText2, View view, int i, KeyEvent keyEvent) {
        // Returning false lets every other key, and the press itself, go on to default handling.
        if (i != 67 || keyEvent.getAction() != 1) {
            return false;
        }
        editText.clearFocus();
        editText2.requestFocus();
        // Emptying the previous field fires its watcher, so the listener receives the shortened
        // PIN.
        editText2.setText((CharSequence) null);
        return true;
    }

    private final void setAsterixTransformationMethod(EditText editText) {
        editText.setTransformationMethod(new AsterixTransformation());
    }

    private final void setNumericInputFilter(EditText editText) {
        // Replaces the field's whole filter array with this single filter.
        editText.setFilters(new NumericInputFilter[]{new NumericInputFilter()});
    }

    /** The names the PIN dialog calls [requestPinFocus] and [clearPin] by. */
    public final void activate() {
        requestPinFocus();
    }

    public final void clear() {
        clearPin();
    }

    public final void clearPin() {
        // ignoreChanges is not set here, so each cleared field notifies the listener; a full 1234
        // yields 234, 34, 4 and then an empty array.
        setEnabled(true);
        for (TextInputLayout editText : getEntryEditTexts()) {
            EditText editText2 = editText.getEditText();
            if (editText2 != null) {
                editText2.setText((CharSequence) null);
            }
        }
    }

    public final void requestPinFocus() {
        // Posted, so focus and the soft keyboard are requested from the message queue rather than
        // during the caller's code.
        post(() -> focusAndShowKeyboard(PinEntryView.this));
    }

    private static final void focusAndShowKeyboard(PinEntryView pinEntryView) {
        pinEntryView.getBinding().pinEntryEditTextOne.requestFocus();
        // If the input method service is unavailable, focus still moves but no keyboard is
        // requested.
        InputMethodManager systemService = ContextCompat.getSystemService(pinEntryView.getContext(), InputMethodManager.class);
        if (systemService != null) {
            systemService.showSoftInput(pinEntryView.getBinding().pinEntryEditTextOne, 0);
        }
    }

    public final Function1<char[], Unit> getOnPinChangedListener() {
        return (Function1<char[], Unit>) this.pinChangedListener;
    }

    public final char[] getPinCharArray() {
        Character[] chArr = new Character[4];
        Editable text = getBinding().pinEntryEditTextOne.getText();
        Character ch2 = null;
        // Only the first character of each field counts, and an empty field gives null.
        chArr[0] = text != null ? StringsKt.firstOrNull(text) : null;
        Editable text2 = getBinding().pinEntryEditTextTwo.getText();
        chArr[1] = text2 != null ? StringsKt.firstOrNull(text2) : null;
        Editable text3 = getBinding().pinEntryEditTextThree.getText();
        chArr[2] = text3 != null ? StringsKt.firstOrNull(text3) : null;
        Editable text4 = getBinding().pinEntryEditTextFour.getText();
        if (text4 != null) {
            ch2 = StringsKt.firstOrNull(text4);
        }
        chArr[3] = ch2;
        // Nulls are dropped, so gaps collapse: fields "1", "", "3", "" give ['1','3'], and the
        // result has 0 to 4 digits.
        return CollectionsKt.toCharArray(CollectionsKt.filterNotNull(CollectionsKt.listOf(chArr)));
    }

    public final long getVibrationDuration() {
        return this.vibrationDuration;
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // Propagates to every field layout so they enable and disable together with the view.
        for (TextInputLayout enabled : getEntryEditTexts()) {
            enabled.setEnabled(z);
        }
    }

    public final void setErrorEnabled(boolean z) {
        // Vibrates on both true and false.
        this.vibrator.vibrate(this.vibrationDuration);
        this.errorMode = z;
        if (z) {
            this.ignoreChanges = true;
        }
        // With false, ignoreChanges stays false, so these clears notify the listener with each
        // shorter PIN.
        for (TextInputLayout textInputLayout : getEntryEditTexts()) {
            resetLayout(textInputLayout, z);
        }
        if (z) {
            // The first layout in field order takes focus so entry restarts at digit one.
            TextInputLayout textInputLayout2 = (TextInputLayout) ArraysKt.firstOrNull(getEntryEditTexts());
            if (textInputLayout2 != null) {
                textInputLayout2.requestFocus();
            }
        }
        // Reset unconditionally, so later typing notifies the listener again.
        this.ignoreChanges = false;
    }

    public final void setOnPinChangedListener(Function1<? super char[], Unit> propertyHandler) {
        this.pinChangedListener = propertyHandler;
    }

    public final void setVibrationDuration(long j) {
        this.vibrationDuration = j;
    }
}
