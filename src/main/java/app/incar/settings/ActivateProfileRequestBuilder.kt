/*
 * Configures an API request builder to activate a profile. It sets the activate action, the seat
 * and a body built from the profile id.
 */
package app.incar.settings

import api.request.ApiRequest
import api.request.bodyFromObject
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

/**
 * Function to fill API request with the data to activate profile
 */
internal class ActivateProfileRequestBuilder constructor(private val seat: Seat, private val profileId: Int) : (ApiRequest.ApiRequestBuilder) -> Unit
{
  // Because the class is a function type, an instance can be passed wherever a builder lambda is
  // accepted.
  override fun invoke(builder: ApiRequest.ApiRequestBuilder) = fillActivateRequest(builder)

  private fun fillActivateRequest(builder: ApiRequest.ApiRequestBuilder)
  {
    builder.action(SeatCommand.SmartSettingsProfileActivate)
    builder.seat(seat)
    builder.bodyFromObject(ActivateProfileRequest(profileId))
  }
}
