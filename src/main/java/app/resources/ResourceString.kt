package app.resources

import android.content.Context
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Allow passing either a plain String or a StringRes to views.
 *
 * Note that in some constructors, the [args] can be passed as a [String]
 * for convenience, without wrapping each one in a [FormatArg].
 *
 * Examples:
 * ```kotlin
 * ResourceString(R.string.device_list_legal_message_2)
 * ResourceString(R.string.device_list_legal_message_2, "First", "Second")
 *
 * // support nested string.
 * ResourceString(R.string.device_list_legal_message_2, FormatArg(R.string.legal, true))
 *
 * ResourceString("Hello World")
 * ResourceString("Hello " + 5 + " World")
 * ```
 */
class ResourceString {

    /**
     * The constructors always leave exactly one of text and resId non-null.
     */
    private val text: String?
    private val resId: Int?
    private val formatArgs: Array<out FormatArg>

    /**
     * @param stringRes The string resource.
     */
    constructor(@StringRes stringRes: Int) {
        this.text = null
        this.resId = stringRes
        this.formatArgs = emptyArray()
    }

    /**
     * @param stringRes The string resource with its format arguments.
     * @param args The format arguments.
     */
    constructor(@StringRes stringRes: Int, vararg args: FormatArg) {
        this.text = null
        this.resId = stringRes
        // The array is copied so later changes to the caller's array don't alter this value.
        this.formatArgs = args.copyOf()
    }

    /**
     * @param stringRes The string resource with its format arguments.
     * @param args The format arguments passed as String for convenience.
     */
    constructor(@StringRes stringRes: Int, vararg args: String) {
        this.text = null
        this.resId = stringRes
        this.formatArgs = args.map { FormatArg(it) }.toTypedArray()
    }

    /**
     * @param string The string value.
     */
    constructor(string: String) {
        this.text = string
        this.resId = null
        this.formatArgs = emptyArray()
    }

    private fun resolveFormatArgs(context: Context): Array<String> {
        return formatArgs
            .map {
                // A FormatArg is resolved as a nested resource only when it is flagged isResId and
                // holds an Int. Anything else uses toString, so 5 gives "5".
                if (it.isResId && it.value is Int) {
                    context.getString(it.value).let { s -> if ((it as? ResourceArg)?.uppercase == true) s.uppercase() else s }
                } else {
                    it.value.toString()
                }
            }.toTypedArray()
    }

    /**
     * Get the final string from the [context] provided.
     */
    fun resolve(context: Context, locale: Locale = Locale.getDefault()): String? {
        // The locale only affects plain text. Resource strings are formatted with the context's
        // own locale.
        val args = resolveFormatArgs(context)

        return when {
            // Plain text has no args, so "50%" is returned unchanged and never parsed as a format.
            text != null -> {
                if (args.isNotEmpty())
                    String.format(locale, text, *args)
                else
                    text
            }
            resId != null -> {
                // Without args the resource comes back raw, so a placeholder like %1$s stays
                // literal.
                if (args.isEmpty())
                    context.getString(resId)
                else
                    context.getString(resId, *args)
            }
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ResourceString

        if (text != other.text) {
            return false
        }
        if (resId != other.resId) {
            return false
        }
        if (!formatArgs.contentEquals(other.formatArgs)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null text or resId hashes to 0.
        var result = text.hashCode()
        result = 31 * result + resId.hashCode()
        result = 31 * result + formatArgs.contentHashCode()
        return result
    }

    /**
     * A resource-based value prints as, for example, "null - 17 - a,b", because text is null
     * there.
     */
    override fun toString(): String {
        return if (text != null) {
            text
        } else {
            "$text - $resId - ${formatArgs.joinToString(",")}"
        }
    }
}
