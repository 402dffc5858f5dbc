/*
 * Builds the tailgate card in the feed by mapping each store state emission to one FeedItem at
 * position 7. Availability sets fitted (anything but Unsupported) and enabled, and the store's
 * isActive sets visibility. The subtitle shows an error text, an availability text, or the current
 * door state.
 */
package app.theme2

import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.feed.subtitleFor
import app.resources.FormatArg
import app.resources.ResourceString
import app.tailgate.model.TailgateException
import app.tailgate.model.TailgateStore
import app.vehiclestatus.VehicleStatusError
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.Locale

class TailgateFeedItemProvider(
  private val useCase: TailgateStore,
) : FeedItemsSource {

  override fun feedItems(seat: Seat): Flow<FeedItem> =
    useCase.observeState().map { tailgate ->
      val active = tailgate.experience.active
      val availability = tailgate.experience.available

      FeedItem(
        position = 7,
        name = ResourceString(R.string.tailgate_event_experience_title),
        subtitle = subtitle(active, availability),
        fitted = availability !is Availability.Unsupported,
        visible = useCase.isActive(),
        enabled = availability.available,
        active = active,
        icon = R.drawable.ic_tailgate_event_experience_white_32dp
      )
    }

  // Tailgate or vehicle status errors override the availability-based subtitle.
  internal suspend fun subtitle(
    active: Boolean,
    availability: Availability,
    e: Exception? = availability.errorOrNull()
  ): ResourceString {
    // The branches are checked in order, so an error wins even when active is true. For example,
    // active with a PowerModeError still gives tailgate_unavailable.
    return when {
      e is TailgateException.NotAvailable || e is TailgateException.Unsupported || e is VehicleStatusError.PowerModeError ->
        ResourceString(R.string.tailgate_unavailable)
      active.not() -> availability.subtitleFor()
      else -> {
        // This waits for one emission from the store and uses its door state. It does not reuse
        // the tailgate already mapped in feedItems. The door name is lowercased with the default
        // locale.
        val tailgate = useCase.observeState().first()
        ResourceString(
          R.string.tailgate_available,
          FormatArg(tailgate.doorState.name.lowercase(Locale.getDefault())))
      }
    }
  }
}
