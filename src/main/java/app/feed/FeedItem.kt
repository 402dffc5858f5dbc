package app.feed

import app.resources.ResourceString

/**
 * Value type for one feed entry (the Kotlin form of FeedItem.java, which the Kotlin providers build with named
 * arguments). equals and hashCode both cover all eight fields.
 */
data class FeedItem(
	val position: Int,
	val name: ResourceString,
	val subtitle: ResourceString,
	@get:JvmName("isFitted") val fitted: Boolean,
	@get:JvmName("isVisible") val visible: Boolean,
	@get:JvmName("isEnabled") val enabled: Boolean,
	@get:JvmName("isActive") val active: Boolean,
	val icon: Int
)
