/*
 * Writes the HeatedMapPocketActive action and the stored flag into a request builder.
 */
package mimera

import api.request.ApiRequest.ApiRequestBuilder
import api.request.bodyFromBoolean
import beltavex.SeatCommand

internal class HeatedMapPocketSetter(private val b: Boolean) {

   fun applySettings(b: ApiRequestBuilder) {
       b.action(SeatCommand.HeatedMapPocketActive)
       // this.b is the constructor flag; plain b names the builder.
       b.bodyFromBoolean(this.b)
   }
}
