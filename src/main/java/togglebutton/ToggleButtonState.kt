package togglebutton

import app.control.ControlState
import app.ui.ToggleButtonBinder
import com.prireto.incar.controller.views.ToggleButtonView

/** The seat-climate sheet's name for [ToggleButtonBinder.bindToggleButton]: shows, enables and checks the button from [state]. */
fun ToggleButtonView.updateWithState(state: ControlState) = ToggleButtonBinder.bindToggleButton(this, state)
