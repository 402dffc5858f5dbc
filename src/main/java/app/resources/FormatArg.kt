package app.resources

/**
 * One format argument of a [ResourceString]: a value shown as text, or a string resource id when
 * [isResId] is set.
 */
open class FormatArg @JvmOverloads constructor(val value: Any, val isResId: Boolean = false) {
	override fun equals(other: Any?) = other is FormatArg && other.value == value && other.isResId == isResId

	override fun hashCode() = value.hashCode() * 31 + isResId.hashCode()

	override fun toString() = value.toString()
}
