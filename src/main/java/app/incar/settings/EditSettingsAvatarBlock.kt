/*
 * Builds an avatar-change request: it sets the avatar-edit seat command and sends the profile id
 * with the avatar type's icon index.
 */
package app.incar.settings

import api.request.ApiRequest
import api.request.bodyFromObject
import app.profile.model.AvatarType
import beltavex.SeatCommand

internal class EditSettingsAvatarBlock(
    private val profileId: Int,
    private val avatarType: AvatarType
) : (ApiRequest.ApiRequestBuilder) -> Unit {

    override fun invoke(builder: ApiRequest.ApiRequestBuilder) {
        builder.action(SeatCommand.SmartSettingsEditAvatar)
        // A type missing from the index table is sent as icon 0.
        val icon = AvatarIndexes.iconIndexes[avatarType] ?: 0
        builder.bodyFromObject(UpdateProfileAvatarRequest(profileId, icon))
    }
}
