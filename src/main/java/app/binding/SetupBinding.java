/*
 * Resolves twenty-two child views of a ScrollView-rooted layout, requires every one of them to
 * exist, and keeps eight as public final fields. Those eight are the hotspot check, chevron and
 * row, the build-type text, the connect-device row, and the data-privacy check, chevron and row.
 * bind checks the ids one by one in a fixed order inside a labelled block and hands all of them to
 * the private constructor. The first missing id becomes a NullPointerException that names it. The
 * other fourteen views are only verified, not kept, so removing any of them from the layout still
 * makes bind fail.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the setup layout.
 */
public final class SetupBinding implements ViewBinding {
    /**
     * Typed as ScrollView to match the cast bind applies to its argument; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Parameters follow bind's lookup order, which is alphabetical by id; field names drop the
     * setup prefix, so setupBuildType becomes buildType. Eleven of the parameters are
     * AppCompatImageView or View, so swapping two of them in bind's call would compile but store
     * the wrong view.
     */
    private SetupBinding(
        @NonNull ScrollView rootView,
        @NonNull AppCompatTextView setupActivateHotspot,
        @NonNull AppCompatImageView setupActivateHotspotCheck,
        @NonNull AppCompatImageView setupActivateHotspotChevron,
        @NonNull ConstraintLayout setupActivateHotspotLayout,
        @NonNull AppCompatTextView setupAppIntro,
        @NonNull AppCompatTextView setupAppName,
        @NonNull AppCompatTextView setupBuildType,
        @NonNull AppCompatImageView setupConnectDeviceCheck,
        @NonNull AppCompatImageView setupConnectDeviceChevron,
        @NonNull View setupConnectDeviceDivider,
        @NonNull AppCompatTextView setupConnectDeviceHotspot,
        @NonNull AppCompatImageView setupConnectDeviceIcon,
        @NonNull ConstraintLayout setupConnectDeviceLayout,
        @NonNull AppCompatImageView setupDataPrivacyCheck,
        @NonNull AppCompatImageView setupDataPrivacyChevron,
        @NonNull View setupDataPrivacyDivider,
        @NonNull AppCompatImageView setupDataPrivacyIcon,
        @NonNull ConstraintLayout setupDataPrivacyLayout,
        @NonNull AppCompatTextView setupDataPrivacyText,
        @NonNull View setupHotspotDivider,
        @NonNull AppCompatImageView setupHotspotIcon,
        @NonNull AppCompatImageView setupLogo) {
        // Only eight of the twenty-two child views are assigned below. The rest were passed in
        // only because bind required them to exist.
        this.rootView = rootView;
        this
            .

    activateHotspotCheck = setupActivateHotspotCheck;
        this.

    activateHotspotChevron = setupActivateHotspotChevron;
        this.

    activateHotspotLayout = setupActivateHotspotLayout;
        this.

    buildType = setupBuildType;
        this.

    connectDeviceLayout = setupConnectDeviceLayout;
        this.

    dataPrivacyCheck = setupDataPrivacyCheck;
        this.

    dataPrivacyChevron = setupDataPrivacyChevron;
        this.

    dataPrivacyLayout = setupDataPrivacyLayout;
    }

    /**
     * Performs no lookup; it returns the ScrollView that bind was called with.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Every field is final, assigned once in the constructor, and non-null whenever bind returns
     * normally.
     */
    @NonNull
    public final AppCompatImageView activateHotspotCheck;

    @NonNull
    public final AppCompatImageView activateHotspotChevron;

    @NonNull
    public final ConstraintLayout activateHotspotLayout;

    @NonNull
    public final AppCompatTextView buildType;

    @NonNull
    public final ConstraintLayout connectDeviceLayout;

    @NonNull
    public final AppCompatImageView dataPrivacyCheck;

    @NonNull
    public final AppCompatImageView dataPrivacyChevron;

    @NonNull
    public final ConstraintLayout dataPrivacyLayout;

    /**
     * Searches the descendants of rootView for each id, casting each hit to its declared type. A
     * null result breaks out at once. A view with the right id but the wrong type throws
     * ClassCastException at its cast. The root itself is cast to ScrollView only after all
     * twenty-two children are found.
     */
    @NonNull
    public static SetupBinding bind(@NonNull View rootView){
        // Tracks the id currently being checked, so that after a break it is exactly the id to
        // report.
        int id;
        // The single exit for every missing view: break skips the return and falls through to the
        // exception below.
        missingId:
        {
            // Checks run top to bottom, so when several views are missing, the earliest id in this
            // sequence is the one reported.
            id = R.id.setupActivateHotspot;
            AppCompatTextView
        setupActivateHotspot = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (setupActivateHotspot
        == null) break missingId;

            id = R.id.setupActivateHotspotCheck;
            AppCompatImageView
        setupActivateHotspotCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupActivateHotspotCheck
        == null) break missingId;

            id = R.id.setupActivateHotspotChevron;
            AppCompatImageView
        setupActivateHotspotChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupActivateHotspotChevron
        == null) break missingId;

            id = R.id.setupActivateHotspotLayout;
            ConstraintLayout
        setupActivateHotspotLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (setupActivateHotspotLayout
        == null) break missingId;

            id = R.id.setupAppIntro;
            AppCompatTextView
        setupAppIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (setupAppIntro
        == null) break missingId;

            id = R.id.setupAppName;
            AppCompatTextView
        setupAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (setupAppName
        == null) break missingId;

            // setupBuildType is one of the eight views kept, as the buildType field; the
            // neighbouring intro and app-name texts are only checked.
            id = R.id.setupBuildType;
            AppCompatTextView
        setupBuildType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (setupBuildType
        == null) break missingId;

            id = R.id.setupConnectDeviceCheck;
            AppCompatImageView
        setupConnectDeviceCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupConnectDeviceCheck
        == null) break missingId;

            id = R.id.setupConnectDeviceChevron;
            AppCompatImageView
        setupConnectDeviceChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupConnectDeviceChevron
        == null) break missingId;

            // Divider ids resolve to a plain View, so there is no cast and no ClassCastException
            // for them. Any view type under this id satisfies the check.
            id = R.id.setupConnectDeviceDivider;
            View
        setupConnectDeviceDivider = ViewBindings.findChildViewById(rootView, id);
            if (setupConnectDeviceDivider
        == null) break missingId;

            id = R.id.setupConnectDeviceHotspot;
            AppCompatTextView
        setupConnectDeviceHotspot = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (setupConnectDeviceHotspot
        == null) break missingId;

            id = R.id.setupConnectDeviceIcon;
            AppCompatImageView
        setupConnectDeviceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupConnectDeviceIcon
        == null) break missingId;

            id = R.id.setupConnectDeviceLayout;
            ConstraintLayout
        setupConnectDeviceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (setupConnectDeviceLayout
        == null) break missingId;

            id = R.id.setupDataPrivacyCheck;
            AppCompatImageView
        setupDataPrivacyCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupDataPrivacyCheck
        == null) break missingId;

            id = R.id.setupDataPrivacyChevron;
            AppCompatImageView
        setupDataPrivacyChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupDataPrivacyChevron
        == null) break missingId;

            // Another uncast divider lookup; presence is the only requirement.
            id = R.id.setupDataPrivacyDivider;
            View
        setupDataPrivacyDivider = ViewBindings.findChildViewById(rootView, id);
            if (setupDataPrivacyDivider
        == null) break missingId;

            id = R.id.setupDataPrivacyIcon;
            AppCompatImageView
        setupDataPrivacyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupDataPrivacyIcon
        == null) break missingId;

            id = R.id.setupDataPrivacyLayout;
            ConstraintLayout
        setupDataPrivacyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (setupDataPrivacyLayout
        == null) break missingId;

            id = R.id.setupDataPrivacyText;
            AppCompatTextView
        setupDataPrivacyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (setupDataPrivacyText
        == null) break missingId;

            // The last divider; like the other two, it is required for bind to succeed but is not
            // stored.
            id = R.id.setupHotspotDivider;
            View
        setupHotspotDivider = ViewBindings.findChildViewById(rootView, id);
            if (setupHotspotDivider
        == null) break missingId;

            id = R.id.setupHotspotIcon;
            AppCompatImageView
        setupHotspotIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupHotspotIcon
        == null) break missingId;

            // The final lookup. If only the logo is missing, bind has already resolved twenty-one
            // views and then throws naming setupLogo.
            id = R.id.setupLogo;
            AppCompatImageView
        setupLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (setupLogo
        == null) break missingId;

            // The ScrollView cast happens here, after every child is found, so a wrong root type
            // throws ClassCastException rather than the missing-id message.
            return new SetupBinding((ScrollView)

        rootView,
        setupActivateHotspot, setupActivateHotspotCheck, setupActivateHotspotChevron, setupActivateHotspotLayout, setupAppIntro, setupAppName, setupBuildType, setupConnectDeviceCheck, setupConnectDeviceChevron, setupConnectDeviceDivider, setupConnectDeviceHotspot, setupConnectDeviceIcon, setupConnectDeviceLayout, setupDataPrivacyCheck, setupDataPrivacyChevron, setupDataPrivacyDivider, setupDataPrivacyIcon, setupDataPrivacyLayout, setupDataPrivacyText, setupHotspotDivider, setupHotspotIcon, setupLogo);
        }
        // Converts the numeric id into its full name, for example <package>:id/setupLogo, so the
        // message shows which layout entry is absent.
        String missingId=rootView.getResources().getResourceName(id);
        // Callers never receive a partly built binding: bind either returns one with all fields
        // set or throws.
        throw

        new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
