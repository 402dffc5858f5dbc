/*
 * Sets up a FilterHolder to keep rear seat position targets and map their bodies to
 * ConsoleRestState.
 */
package mimera

import beltavex.FilterHolder

internal object RearSeatPositionFlowBuilder : (FilterHolder<ConsoleRestState>) -> Unit {

   override fun invoke(p1: FilterHolder<ConsoleRestState>) {
		p1.apply {
			filter = RearSeatPositionFilter
			adapter = RearSeatPositionMapper()
		}
   }

}
