package jlr.api.incar.model

/**
 * The driver's side, field 10 of the base capabilities.
 */
enum class HandOfDrive(val code: Int) {
	LeftHandDrive(1),
	RightHandDrive(2),
	Invalid(-1);

	companion object {
		fun fromInt(code: Int) = values().firstOrNull { it.code == code } ?: Invalid
	}
}
