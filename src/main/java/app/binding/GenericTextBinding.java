/*
 * Binds a LinearLayout-rooted layout to its header and content views. bind finds both by id and
 * stops at the first missing one with a NullPointerException that names it; otherwise it builds an
 * immutable binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the generic text bottom sheet layout.
 */
public final class GenericTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Maps genericTextBottomSheetHeader to the header field and genericTextContent to the content
     * field.
     */
    private GenericTextBinding(@NonNull LinearLayout rootView,
        @NonNull BottomSheetHeaderView genericTextBottomSheetHeader,
        @NonNull AppCompatTextView genericTextContent) {
        this.rootView = rootView;
        this.header =genericTextBottomSheetHeader;
        this.content = genericTextContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final BottomSheetHeaderView header;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public static GenericTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.genericTextBottomSheetHeader;
            // The header is checked before the content, so when both are absent the message names
            // genericTextBottomSheetHeader.
            BottomSheetHeaderView header = (BottomSheetHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.genericTextContent;
            // The local variable is named description but holds R.id.genericTextContent and
            // becomes the content field.
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, after both children are found; any other root type
            // throws ClassCastException here.
            return new GenericTextBinding((LinearLayout) rootView,header, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
