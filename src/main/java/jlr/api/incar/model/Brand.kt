package jlr.api.incar.model

/**
 * The vehicle's brand code (GetBrand). The app tells no brands apart, so every code reads as Unknown.
 */
enum class Brand {
	Unknown;

	companion object {
		fun fromInt(code: Int?) = Unknown
	}
}
