/*
 * Binds the save seat dialog's tree, rooted at a LinearLayout, to typed fields for the last backup
 * text and the restore and save buttons. bind checks five children in this order: text, restore
 * button, restore delimiter, save button, save delimiter. It throws naming the first absent id.
 * There is no inflate method here, so the tree must already exist when bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the save seat dialog
 */
public final class DialogSaveSeatBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView lastBackup;

    @NonNull
    public final AppCompatButton restoreButton;

    @NonNull
    public final AppCompatButton saveButton;

    /**
     * Returned by getRoot; the cast in bind fixes its type as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root and both delimiters are passed in, but only the root, the text and the two buttons are kept.
     * The delimiters matter only because bind requires them to exist.
     */
    private DialogSaveSeatBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView lastBackup, @NonNull AppCompatButton restoreButton,
            @NonNull View restoreDelimiter, @NonNull AppCompatButton saveButton,
            @NonNull View saveDelimiter) {
        this.rootView = rootView;
        this.lastBackup = lastBackup;
        this.restoreButton = restoreButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveSeatBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the lines after this block, leaving id set to the view
        // that was not found.
        missingId: {
            id = R.id.dialogSaveSeatLastBackup;
            AppCompatTextView lastBackup = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lastBackup == null) {
                break missingId;
            }

            id = R.id.dialogSaveSeatRestoreButton;
            AppCompatButton restoreButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = R.id.dialogSaveSeatRestoreDelimiter;
            // Delimiters are looked up as plain View, so any view type under this id passes the
            // check.
            View restoreDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (restoreDelimiter == null) {
                break missingId;
            }

            id = R.id.dialogSaveSeatSaveButton;
            AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.dialogSaveSeatSaveDelimiter;
            View saveDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (saveDelimiter == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new DialogSaveSeatBinding((LinearLayout) rootView, lastBackup, restoreButton,
                    restoreDelimiter, saveButton, saveDelimiter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the restore button exists but its delimiter does not, the message names
        // dialogSaveSeatRestoreDelimiter and no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
