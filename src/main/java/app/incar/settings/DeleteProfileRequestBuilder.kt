package app.incar.settings

import api.request.ApiRequest
import api.request.bodyFromObject
import beltavex.SeatCommand

/**
 * Function to fill API request with the data to delete profile
 */
internal class DeleteProfileRequestBuilder constructor(private val profileId: Int) : (ApiRequest.ApiRequestBuilder) -> Unit
{
  override fun invoke(builder: ApiRequest.ApiRequestBuilder) = fillDeleteRequest(builder)

  // Only action and body are set; delete targets a profile by id, with no seat.
  private fun fillDeleteRequest(builder: ApiRequest.ApiRequestBuilder)
  {
    builder.action(SeatCommand.SmartSettingsDeleteProfile)
    builder.bodyFromObject(DeleteProfileRequest(profileId))
  }
}
