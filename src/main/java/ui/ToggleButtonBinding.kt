package ui

import app.control.ControlState
import app.ui.ToggleButtonBinder
import com.prireto.incar.controller.views.ToggleButtonView

/** [ToggleButtonBinder.bindToggleButton] in the extension form that Kotlin screens call. */
fun ToggleButtonView.bindToggleButton(state: ControlState) = ToggleButtonBinder.bindToggleButton(this, state)
