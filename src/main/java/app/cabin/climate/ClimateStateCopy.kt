package app.cabin.climate

/**
 * A copy of the state with the named flags changed, as Kotlin callers write it.
 */
fun ClimateState.copy(
	frontActive: Boolean = isFrontActive,
	rearActive: Boolean = isRearActive,
	locked: Boolean = isLocked,
	autoActive: Boolean = isAutoActive
) = copy(frontActive, rearActive, locked, autoActive)
