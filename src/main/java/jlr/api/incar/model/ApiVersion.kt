package jlr.api.incar.model

/**
 * The API version that the vehicle's QR code announces. Declared oldest first.
 */
enum class ApiVersion {
	Unknown,
	One,
	Two,
	Three;

	fun isNewerThan(other: ApiVersion) = ordinal > other.ordinal
}
