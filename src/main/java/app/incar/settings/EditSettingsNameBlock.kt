/*
 * Builds a rename request: it sets the name-edit seat command and sends a body pairing the profile
 * id with the new name.
 */
package app.incar.settings

import api.request.ApiRequest
import api.request.bodyFromObject
import beltavex.SeatCommand

internal class EditSettingsNameBlock(
    private val profileId: Int,
    private val name: String
) : (ApiRequest.ApiRequestBuilder) -> Unit {

    override fun invoke(builder: ApiRequest.ApiRequestBuilder) {
        builder.action(SeatCommand.SmartSettingsEditName)
        builder.bodyFromObject(UpdateProfileNameRequest(profileId, name))
    }
}
