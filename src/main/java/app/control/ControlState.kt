@file:JvmName("ControlStateKt")

package app.control

import androidx.lifecycle.MutableLiveData
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Feature

/**
 * How a screen shows a feature's control: enabled, visible, and on (active).
 */
data class ControlState(val enabled: Boolean, val visible: Boolean, val active: Boolean) {
	/** A toggle's checked state. */
	val checked get() = active
	/** The seat-climate sheet's names: on, and the control can be used. */
	val isActive get() = active
	val canToggle get() = enabled
	/** ToggleButtonBinder's (Java) names. */
	fun isVisible() = visible
	fun isEnabled() = enabled
	fun isChecked() = checked
}

/** Enabled when the feature is available, visible unless it is unsupported, on when it is active. */
fun Feature.toControlState() = ControlState(available.available, available !is Availability.Unsupported, active)

fun MutableLiveData<ControlState>.setControlState(feature: Feature) {
	value = feature.toControlState()
}
