/*
 * Resolves a ConstraintLayout-rooted layout into its tailgate buttons, description and start
 * label. bind requires fourteen child views: four Groups, four CheckableImageViews, five text
 * views and a header. It also casts the root itself and passes sixteen arguments to the private
 * constructor, which keeps seven of them. The first id that cannot be found ends the lookups and
 * becomes a NullPointerException naming it. The root is held only as tailgateContainer, which
 * getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.CheckableImageView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the tailgate layout.
 */
public final class TailgateBinding implements ViewBinding {
    /**
     * bind passes the same cast root as both rootView and tailgate. Only tailgate is kept, as
     * tailgateContainer. The four groups, the header and the close, end and resume labels are
     * required by bind but have no field.
     */
    private TailgateBinding(@NonNull ConstraintLayout rootView,@NonNull Group closedGroup,@NonNull Group endGroup,
                    @NonNull Group openGroup,@NonNull Group resumeGroup,@NonNull CheckableImageView tailgateClose,
                    @NonNull AppCompatTextView tailgateCloseLabel,@NonNull AppCompatTextView tailgateDescription,
                    @NonNull CheckableImageView tailgateEnd,@NonNull AppCompatTextView tailgateEndLabel,
                    @NonNull BottomSheetHeaderView tailgateHeader,@NonNull CheckableImageView tailgateOpen,
                    @NonNull CheckableImageView tailgateResume,@NonNull AppCompatTextView tailgateResumeLabel,
                    @NonNull ConstraintLayout tailgate, @NonNull AppCompatTextView tailgateStartLabel) {
        this.tailgateClose = tailgateClose;
        this.tailgateDescription = tailgateDescription;
        this.tailgateEnd = tailgateEnd;
        this.tailgateOpen = tailgateOpen;
        this.tailgateResume = tailgateResume;
        this.tailgateContainer = tailgate;
        this.tailgateStartLabel = tailgateStartLabel;
    }

    @NonNull
    public final CheckableImageView tailgateClose;

    @NonNull
    public final AppCompatTextView tailgateDescription;

    @NonNull
    public final CheckableImageView tailgateEnd;

    @NonNull
    public final CheckableImageView tailgateOpen;

    @NonNull
    public final CheckableImageView tailgateResume;

    @NonNull
    public final AppCompatTextView tailgateStartLabel;

    /**
     * Holds the root view itself, not a child container, because bind passes the cast root here.
     */
    @NonNull
    public final ConstraintLayout tailgateContainer;

    /**
     * No separate root field exists, so the root is read back from tailgateContainer.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return tailgateContainer;
    }

    /**
     * Searches the descendants of rootView for each id in a fixed order and casts each hit to its
     * declared type. A null result breaks out to the throw. A view of the wrong type under a known
     * id throws ClassCastException at that cast.
     */
    @NonNull
    public static TailgateBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so the exception names the first view
        // that was missing.
        int id;
        // Every missing view leaves through this labelled block, skipping the return and reaching
        // the throw.
        missingId: {
            // Groups are checked first, so a layout missing both closedGroup and
            // tailgateStartLabel reports closedGroup.
            id = R.id.closedGroup;
            Group closedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (closedGroup == null) {
                break missingId;
            }

            id = R.id.endGroup;
            Group endGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (endGroup == null) {
                break missingId;
            }

            id = R.id.openGroup;
            Group openGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (openGroup == null) {
                break missingId;
            }

            id = R.id.resumeGroup;
            Group resumeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (resumeGroup == null) {
                break missingId;
            }

            id = R.id.tailgateClose;
            CheckableImageView tailgateClose = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateClose == null) {
                break missingId;
            }

            id = R.id.tailgateCloseLabel;
            AppCompatTextView tailgateCloseLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateCloseLabel == null) {
                break missingId;
            }

            id = R.id.tailgateDescription;
            AppCompatTextView tailgateDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateDescription == null) {
                break missingId;
            }

            id = R.id.tailgateEnd;
            CheckableImageView tailgateEnd = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateEnd == null) {
                break missingId;
            }

            id = R.id.tailgateEndLabel;
            AppCompatTextView tailgateEndLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateEndLabel == null) {
                break missingId;
            }

            id = R.id.tailgateHeader;
            BottomSheetHeaderView tailgateHeader = (BottomSheetHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateHeader == null) {
                break missingId;
            }

            id = R.id.tailgateOpen;
            CheckableImageView tailgateOpen = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateOpen == null) {
                break missingId;
            }

            id = R.id.tailgateResume;
            CheckableImageView tailgateResume = (CheckableImageView) ViewBindings.findChildViewById(rootView,id);
            if (tailgateResume == null) {
                break missingId;
            }

            id = R.id.tailgateResumeLabel;
            AppCompatTextView tailgateResumeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
            if (tailgateResumeLabel == null) {
                break missingId;
            }

            // The root is cast before the last lookup. A root that is not a ConstraintLayout
            // therefore throws ClassCastException once thirteen children are found, even if
            // tailgateStartLabel is also missing.
            ConstraintLayout tailgate = (ConstraintLayout) rootView;
            id = R.id.tailgateStartLabel;
            AppCompatTextView tailgateStartLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tailgateStartLabel  == null) {
                break missingId;
            }

            // The cast root appears twice in this call, as the first argument and again as
            // tailgate, the fifteenth.
            return new TailgateBinding((ConstraintLayout) rootView, closedGroup,
                    endGroup, openGroup, resumeGroup, tailgateClose, tailgateCloseLabel,
                    tailgateDescription, tailgateEnd, tailgateEndLabel, tailgateHeader,
                    tailgateOpen, tailgateResume, tailgateResumeLabel, tailgate, tailgateStartLabel);
        }
        // Turns the numeric id into its full resource name, for example
        // <package>:id/tailgateResumeLabel, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
