package app.tailgate.model

import api.request.ResponseMarker
import com.google.gson.annotations.SerializedName

/**
 * Reply to TailgateActivate; "ACTIVATION_ONGOING" means the experience is starting.
 */
@ResponseMarker
data class ActivationResponse(
    @SerializedName("status")
    val status: String?
)
