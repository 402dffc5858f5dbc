/*
 * Binds a picker text item whose whole layout is one AppCompatTextView, so the root and the text
 * field are the same view. inflate creates it from item_horizontal_picker_text and calls bind,
 * which does no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding class for the horizontal picker text item
 */
public final class HorizontalPickerTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * The same object as rootView, so changes to it change the root.
     */
    @NonNull
    public final AppCompatTextView text;

    private HorizontalPickerTextBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalPickerTextBinding bind(@NonNull View rootView) {
        // The only check bind makes; a non-null view that is not an AppCompatTextView instead
        // throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView text = (AppCompatTextView) rootView;
        return new HorizontalPickerTextBinding((AppCompatTextView) rootView, text);
    }

    @NonNull
    public static HorizontalPickerTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_horizontal_picker_text, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
