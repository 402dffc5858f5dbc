/*
 * Turns the seat-climate state stream for one seat into feed items. feedItems takes the
 * repository's flow for that seat and wraps it in MimeRaFlow, whose collector maps each emitted
 * MimeRaState through StateMapper. At each emission the repository's isActive() is read to set the
 * item's visibility. The secondary constructor supplies a StateMapper built on a new
 * TemperatureFormatter.
 */
package prideto

import app.core.flowForSeat
import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.feed.subtitleFor
import app.resources.FormatArg
import app.resources.ResourceString
import climate.seat.TemperatureFormatter
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mimera.MimeRaRepository
import mimera.MimeRaState

internal class MimeRaFeedItemProvider internal constructor(
    climateStatus: MimeRaRepository,
    mapper: StateMapper
) : FeedItemsSource {
    private val _mapper: StateMapper = mapper
    private val _climateStatus: MimeRaRepository = climateStatus
    internal constructor(
        climateStatus: MimeRaRepository
    ) : this(climateStatus, StateMapper(TemperatureFormatter()))

    override fun feedItems(
        seat: Seat
    ): Flow<FeedItem> {
        val stateFlow = _climateStatus.flowForSeat(seat)
        return MimeRaFlow(stateFlow, this)
    }

    internal class StateMapper internal constructor(
        mapper: TemperatureFormatter
    ) {
        private val _mapper: TemperatureFormatter = mapper

        internal fun toFeedItem(
            mimeRaState: MimeRaState,
            mimeRaActive: Boolean
        ): FeedItem {
            val intensityValue = mimeRaState.intensity.value
            val intensity = _mapper.formatTemperature(intensityValue)
            val active = mimeRaState.seat.active
            val isActive = active
            val availability = mimeRaState.seat.available
            val seatAvailability = availability
            // The item is treated as on only when the seat is both available and active. For
            // example, an available but inactive seat falls back to subtitleFor(availability).
            val isMimeRaOn = seatAvailability.available && isActive
            val subtitle = if (isMimeRaOn) {
                ResourceString(
                    R.string.feed_item_subtitle_active_intensity, FormatArg(
                        value = intensity,
                        isResId = true
                    )
                )
            } else subtitleFor(seatAvailability)
            // fitted is false only for Unsupported availability, and enabled follows the available
            // flag. visible comes from the repository's flag, not from the seat state.
            return FeedItem(
                3,
                name = ResourceString(
                    R.string.feed_item_seat_climate_title
                ),
                subtitle = subtitle,
                icon = R.drawable.ic_seat_climate_white_32dp,
                fitted = seatAvailability !is Availability.Unsupported,
                visible = mimeRaActive,
                enabled = seatAvailability.available,
                active = isActive
            )
        }
    }

    internal class MimeRaFlow internal constructor(private val upstream: Flow<MimeRaState>, private val provider: MimeRaFeedItemProvider) :
        Flow<FeedItem> {
        override suspend fun collect(collector: FlowCollector<FeedItem>) {
            // Each collect starts a fresh collection of the upstream flow, and each upstream state
            // produces exactly one feed item.
            upstream.collect(MappingFlowCollector(collector, provider))
        }

        private class MappingFlowCollector internal constructor(private val downstream: FlowCollector<FeedItem>, private val provider: MimeRaFeedItemProvider) :
            FlowCollector<MimeRaState> {
            override suspend fun emit(value: MimeRaState) {
                // isActive() is read on every emission, so visibility reflects the repository at
                // that moment rather than at the time feedItems was called.
                downstream.emit(provider._mapper.toFeedItem(value, provider._climateStatus.isActive()))
            }
        }
    }
}
