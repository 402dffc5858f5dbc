package app.resources

/**
 * A format argument of a [ResourceString] that is a string resource (an Int) or a text; [uppercase] shows it in
 * capitals.
 */
class ResourceArg @JvmOverloads constructor(value: Any, val uppercase: Boolean = false) : FormatArg(value, value is Int)
