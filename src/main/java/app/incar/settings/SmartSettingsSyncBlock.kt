/*
 * Builds a sync request for one seat that carries the profile id, an optional PIN and whether to
 * remember it.
 */
package app.incar.settings

import api.request.ApiRequest
import api.request.bodyFromObject
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class SmartSettingsSyncBlock(
    private val profileId: Int,
    private val pin: CharArray?,
    private val rememberPin: Boolean,
    private val seat: Seat
) : (ApiRequest.ApiRequestBuilder) -> Unit {

    override fun invoke(builder: ApiRequest.ApiRequestBuilder) {
        builder.action(SeatCommand.SmartSettingsSyncInControl)
        // The PIN chars become a String only when present, so a null PIN is sent as null.
        builder.bodyFromObject(SyncInControlRequest(profileId, pin?.let { String(it) }, rememberPin))
        builder.seat(seat)
    }
}
