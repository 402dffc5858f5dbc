/*
 * Binds a front seat away layout with a ConstraintLayout root, exposing its checkable progress
 * button and label. bind expects an already inflated tree and checks four ids in order: button,
 * description, header and label. Removing any of them from the layout makes bind throw an
 * exception naming that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.CheckableProgressButtonView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class FrontSeatAwayBinding implements ViewBinding {
  @NonNull
  public final CheckableProgressButtonView awayButton;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  private final ConstraintLayout rootView;

  private FrontSeatAwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableProgressButtonView awayButton, @NonNull AppCompatTextView description,
      @NonNull BottomSheetHeaderView header, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.awayButton = awayButton;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontSeatAwayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. With frontSeatAwayButton and
    // frontSeatAwayDescription present but frontSeatAwayHeader absent, the message names
    // frontSeatAwayHeader and frontSeatAwayLabel is never searched.
    missingId: {
      id = R.id.frontSeatAwayButton;
      CheckableProgressButtonView awayButton = (CheckableProgressButtonView) ViewBindings.findChildViewById(rootView, id);
      if (awayButton == null) {
        break missingId;
      }

      id = R.id.frontSeatAwayDescription;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frontSeatAwayHeader;
      // BottomSheetHeaderView is an app view class, so the cast requires the layout to declare
      // that class, or a subclass, for this id.
      BottomSheetHeaderView header = (BottomSheetHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.frontSeatAwayLabel;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FrontSeatAwayBinding((ConstraintLayout) rootView, awayButton, description, header,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
