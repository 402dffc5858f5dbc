package tracking

/**
 * One analytics event: a name and its parameters.
 */
class AnalyticsEvent(val name: String, val params: List<EventParam>) {
    /** The form the Java event holders call: bit 2 of [mask] leaves the parameters empty. */
    constructor(name: String, params: List<EventParam>?, mask: Int, marker: Any?) :
        this(name, if (mask and 2 != 0 || params == null) emptyList() else params)

    override fun toString() = "AnalyticsEvent($name, $params)"
}

data class EventParam(val key: String, val value: Any?)

object EventParams {
    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): List<EventParam> = pairs.map { EventParam(it.first, it.second) }
}
