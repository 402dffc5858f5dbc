/*
 * Wraps an already inflated hotspot activation layout, whose root is a ConstraintLayout, and gives
 * typed access to its button. bind is the only way to build it. It looks up four children by id in
 * a fixed order and throws, naming the first one it cannot find. Otherwise it casts the root and
 * passes everything to the private constructor. There is no inflate method, so callers inflate the
 * layout themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the activate hotspot layout
 */
public final class ActivateHotspotBinding implements ViewBinding {
    /**
     * Found under the activateHotspotButton id and non-null whenever bind returns.
     */
    @NonNull
    public final AppCompatButton hotspotButton;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the root and hotspotButton are kept. The subtitle, image and title are used only so that bind
     * checks they exist.
     */
    private ActivateHotspotBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton hotspotButton, @NonNull LinearLayout subtitle,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.hotspotButton = hotspotButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivateHotspotBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the exception below; only a full
        // set of views reaches the return.
        missingId: {
            id = R.id.activateHotspotButton;
            AppCompatButton hotspotButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (hotspotButton == null) {
                break missingId;
            }

            id = R.id.activateHotspotSubtitle;
            LinearLayout subtitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.connectDeviceImg;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.connectDeviceTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the passed view to be the ConstraintLayout root itself; any other
            // type throws ClassCastException here.
            return new ActivateHotspotBinding((ConstraintLayout) rootView, hotspotButton, subtitle,
                    image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the button is found but the subtitle is not, id is still
        // activateHotspotSubtitle and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
