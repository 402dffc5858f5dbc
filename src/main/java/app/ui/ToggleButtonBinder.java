package app.ui;

import com.prireto.incar.controller.views.ToggleButtonView;

import app.control.ControlState;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class ToggleButtonBinder {
   /**
    * Applies every flag of the state on each call: visibility first, then enabled, then checked.
    */
   public static final void bindToggleButton(ToggleButtonView view, ControlState state) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(state, "state");
      ViewUtils.setVisible(view, state.isVisible(), true);
      view.setEnabled(state.isEnabled());
      view.setChecked(state.isChecked());
   }
}
