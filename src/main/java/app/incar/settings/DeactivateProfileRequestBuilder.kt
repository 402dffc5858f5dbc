/*
 * Configures an API request builder to deactivate a profile, in the same way as the activate
 * builder. It sets the deactivate action, the seat and a body that wraps the profile id.
 */
package app.incar.settings

import api.request.ApiRequest
import api.request.bodyFromObject
import app.incar.settings.ProfilesRepository.DeactivateProfileRequest
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

/**
 * Function to fill API request with the data to deactivate profile
 */
internal class DeactivateProfileRequestBuilder constructor(private val seat: Seat, private val profileId: Int): (ApiRequest.ApiRequestBuilder) -> Unit
{
  override fun invoke(builder: ApiRequest.ApiRequestBuilder) = fillDeactivateRequest(builder)

  private fun fillDeactivateRequest(builder: ApiRequest.ApiRequestBuilder)
  {
    builder.action(SeatCommand.SmartSettingsProfileDeactivate)
    builder.seat(seat)
    // The body type is the class nested in ProfilesRepository, not a top-level request class.
    builder.bodyFromObject(DeactivateProfileRequest(profileId))
  }
}
