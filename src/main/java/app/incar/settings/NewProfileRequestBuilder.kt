package app.incar.settings

import api.request.ApiRequest
import api.request.bodyFromObject
import beltavex.SeatCommand

/**
 * Function to fill API request with the data to create new profile
 */
internal class NewProfileRequestBuilder constructor(private val name: String) : (ApiRequest.ApiRequestBuilder) -> Unit
{
  override fun invoke(builder: ApiRequest.ApiRequestBuilder) = fillNewProfileRequest(builder)

  // Carries no seat, unlike activate and deactivate; the name goes into the body as given, even if
  // empty.
  private fun fillNewProfileRequest(builder: ApiRequest.ApiRequestBuilder)
  {
    builder.action(SeatCommand.SmartSettingsNewProfile)
    builder.bodyFromObject(CreateProfileRequest(name))
  }
}
