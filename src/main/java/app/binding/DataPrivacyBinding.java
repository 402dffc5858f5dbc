/*
 * Binds the data privacy screen, whose root is a ConstraintLayout, and exposes its analytics
 * switch, three buttons and terms summary text as fields. There is no inflate method here, so bind
 * is called on a tree that was already inflated elsewhere. bind looks up nine child ids in order
 * and stops at the first that is absent; the constructor keeps five of the found views as public
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class DataPrivacyBinding implements ViewBinding {
  @NonNull
  public final SwitchMaterial analyticsSwitch;

  @NonNull
  public final AppCompatButton privacyButton;

  @NonNull
  public final AppCompatButton policyButton;

  @NonNull
  public final AppCompatButton termsConditionsButton;

  @NonNull
  public final AppCompatTextView termsSummary;

  @NonNull
  private final ConstraintLayout rootView;

  private DataPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView analytics,
      @NonNull SwitchMaterial analyticsSwitch, @NonNull AppCompatButton privacyButton,
      @NonNull AppCompatImageView image, @NonNull AppCompatButton policyButton,
      @NonNull NestedScrollView scrollContainer, @NonNull AppCompatButton termsConditionsButton,
      @NonNull AppCompatTextView termsSummary, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.analyticsSwitch = analyticsSwitch;
    this.privacyButton = privacyButton;
    this.policyButton = policyButton;
    this.termsConditionsButton = termsConditionsButton;
    this.termsSummary = termsSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // holding the view just searched. If, say, the first four views resolve but
    // dataPrivacyPolicyButton does not, the exception names that id and the last four ids are
    // never searched.
    missingId: {
      id = R.id.dataPrivacyAnalytics;
      CardView analytics = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }

      id = R.id.dataPrivacyAnalyticsSwitch;
      // Each cast assumes the view with that id has this class; a view of another type throws
      // ClassCastException instead of being reported as missing.
      SwitchMaterial analyticsSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (analyticsSwitch == null) {
        break missingId;
      }

      id = R.id.dataPrivacyButton;
      AppCompatButton privacyButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.dataPrivacyImage;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.dataPrivacyPolicyButton;
      AppCompatButton policyButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (policyButton == null) {
        break missingId;
      }

      id = R.id.dataPrivacyScrollContainer;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.dataPrivacyTermsConditionsButton;
      AppCompatButton termsConditionsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsButton == null) {
        break missingId;
      }

      id = R.id.dataPrivacyTermsConditionsSummary;
      AppCompatTextView termsSummary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsSummary == null) {
        break missingId;
      }

      id = R.id.dataPrivacyTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; a layout with a different root type
      // would throw ClassCastException here rather than the missing-view error.
      return new DataPrivacyBinding((ConstraintLayout) rootView, analytics, analyticsSwitch,
          privacyButton, image, policyButton, scrollContainer, termsConditionsButton, termsSummary,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
