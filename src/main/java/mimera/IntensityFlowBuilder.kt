/*
 * Sets up a FilterHolder to keep only intensity targets and read their bodies as integers.
 */
package mimera

import app.net.converter.IntegerConverter
import beltavex.FilterHolder

internal object IntensityFlowBuilder : (FilterHolder<Int>) -> Unit {
	override fun invoke(p1: FilterHolder<Int>) {
		p1.apply {
			filter = IntensityFilter
			adapter = IntegerConverter()
		}
	}
}
