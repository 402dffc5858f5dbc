package app.vehicle.exchange

import app.net.converter.IntegerConverter
import beltavex.FilterHolder

/**
 * Configures a producer with the air distribution filter and an integer converter.
 */
object ObreTraProducer : (FilterHolder<Int>) -> Unit {
    override fun invoke(it: FilterHolder<Int>) {
        populate(it)
    }

    private fun populate(producer: FilterHolder<Int>) {
        // Each call overwrites any filter or adapter already set on the producer.
        producer.filter = ObreTraFilter
        producer.adapter = IntegerConverter()
    }
}
