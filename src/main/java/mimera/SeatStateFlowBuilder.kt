/*
 * Sets up a FilterHolder to keep targets accepted by HeatedMapPocketActiveFilter and read their
 * bodies as booleans.
 */
package mimera

import app.net.converter.BooleanConverter
import beltavex.FilterHolder

internal object SeatStateFlowBuilder : (FilterHolder<Boolean>) -> Unit {

   override fun invoke(p1: FilterHolder<Boolean>) {
      p1.apply {
         filter = HeatedMapPocketActiveFilter
         adapter = BooleanConverter()
      }
   }

}
