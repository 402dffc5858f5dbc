package data

import com.google.gson.annotations.SerializedName

/**
 * The body of RseBrightness (2204): the screen's new brightness level.
 */
data class BrightnessBody(@SerializedName("brightness") val level: Int)
