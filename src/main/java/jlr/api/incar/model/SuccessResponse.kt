/*
 * Holds a single boolean read from the JSON key "success".
 */
package jlr.api.incar.model

import api.request.ResponseMarker
import com.google.gson.annotations.SerializedName

@ResponseMarker
data class SuccessResponse(
    @SerializedName("success")
    val success: Boolean
)
