/*
 * Builds the cabin-climate feed item for one seat and rebuilds it whenever the blower state or
 * that seat's temperature emits. The emitted value itself is discarded. Each rebuild reads the
 * first value of the seat's temperature flow and of the feature flow, along with whether the
 * feature is enabled. FeedItemMapper then turns those into a FeedItem with a subtitle and an
 * enabled flag.
 */
package app.brisalix

import app.climate.di.ClimateDependencies
import app.climate.di.ClimateError
import app.core.flowForSeat
import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.resources.ResourceArg
import app.resources.ResourceString
import app.vehiclestatus.VehicleStatusError
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class BrisaLixFeedItemProvider(
    private val useCase: ClimateDependencies,
    private val mapper: FeedItemMapper = FeedItemMapper()
) : FeedItemsSource {

    override fun feedItems(seat: Seat): Flow<FeedItem> {
        // Any change of the blower or the seat temperature rebuilds the item from the latest state
        return merge(
            useCase.blower.observe(),
            useCase.temperature.flowForSeat(seat)
        ).map {
            // The merged emission is ignored; onStateChanged reads fresh values, so a blower
            // change still shows the current temperature.
            onStateChanged(seat)
        }
    }

    class FeedItemMapper {

        operator fun invoke(
            fitted: Boolean,
            active: Boolean,
            value: String,
            available: Availability,
            visible: Boolean
        ): FeedItem {
            // Branches are checked in order, so a lock or power-mode error wins even when the
            // feature is active; for example active=true with ClimateError.Locked shows the locked
            // subtitle, not the temperature.
            val subtitle: ResourceString = when {
                available.errorOrNull() is ClimateError.Locked ->
                    ResourceString(R.string.feed_item_subtitle_unavailable_locked)
                available.errorOrNull() is VehicleStatusError.PowerMode ->
                    ResourceString(R.string.feed_item_subtitle_unavailable_power_mode)
                active -> ResourceString(
                    R.string.feed_item_subtitle_active,
                    ResourceArg(R.string.feed_item_cabin_climate_feature_subtitle, uppercase = true),
                    ResourceArg(value)
                )
                available !is Availability.Available && available.errorOrNull() !is ClimateError.Disabled ->
                    ResourceString(R.string.feed_item_subtitle_unavailable)
                else -> ResourceString("")
            }

            // The position is fixed at 2 for every state.
            return FeedItem(
                position = 2,
                name = ResourceString(R.string.cabin_climate_title),
                subtitle = subtitle,
                fitted = fitted,
                visible = visible,
                enabled = available is Availability.Available || available.errorOrNull() is ClimateError.Disabled,
                active = active,
                icon = R.drawable.ic_cabin_climate_white_32dp
            )
        }
    }

    private suspend fun onStateChanged(
        seat: Seat
    ): FeedItem {
        // first() suspends until each flow has a value, so a flow that has never emitted stalls
        // the rebuild.
        val state = useCase.temperature.flowForSeat(seat).first()
        val f = useCase.feature.observeFeatures().first()
        // fitted is true for every availability except Unsupported, so an Unavailable feature
        // still appears as fitted.
        return mapper(
            f.available !is Availability.Unsupported,
            f.active,
            state.current.value.toString(),
            f.available,
            useCase.isFeatureEnabled()
        )
    }
}
