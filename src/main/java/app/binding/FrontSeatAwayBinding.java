package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.CheckableProgressButtonView;
import com.prireto.landrover.incar.controller.R;

import c1.a_2;
import c1.b_2;

/**
 * Binds the front seat away sheet. description and header must exist for bind to succeed, but only
 * awayButton and label are stored.
 */
@SuppressWarnings("all")
public final class FrontSeatAwayBinding implements a_2 {
  @NonNull
  public final CheckableProgressButtonView awayButton;

  @NonNull
  public final AppCompatTextView label;

  private FrontSeatAwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableProgressButtonView awayButton, @NonNull AppCompatTextView description,
      @NonNull BottomSheetHeaderView header, @NonNull AppCompatTextView label) {
    this.awayButton = awayButton;
    this.label = label;
  }

  @NonNull
  public static FrontSeatAwayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set to that view. Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.frontSeatAwayButton;
      CheckableProgressButtonView awayButton = (CheckableProgressButtonView) b_2.a(rootView, id);
      if (awayButton == null) {
        break missingId;
      }

      id = R.id.frontSeatAwayDescription;
      AppCompatTextView description = (AppCompatTextView) b_2.a(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frontSeatAwayHeader;
      BottomSheetHeaderView header = (BottomSheetHeaderView) b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.frontSeatAwayLabel;
      AppCompatTextView label = (AppCompatTextView) b_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. description and label are both AppCompatTextViews, so
      // reordering them compiles but binds each to the other.
      return new FrontSeatAwayBinding((ConstraintLayout) rootView, awayButton, description, header,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
