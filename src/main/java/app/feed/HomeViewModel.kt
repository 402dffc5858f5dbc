/*
 * Keeps the home screen's selected seat, started vehicle and seat-specific feed of cards as
 * LiveData. On construction it subscribes to the stored seat selection and, depending on the
 * started vehicle's API version, either restores the stored seat or forces the left seat and
 * publishes the vehicle. Choosing a seat stores it, cancels the previous collection, clears the
 * list and merges every provider's flow for that seat into one list ordered by position. The
 * shared list is changed only under a lock, and the seat observer is removed in onCleared.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SeatRepository
import entertainment.valvobex.SeatStatusSource
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.Seat
import jlr.common.observable.ValueObserver
import jlr.common.observable.subscribe
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import session.Vehicle
import session.VehicleStateSource
import session.getStartedVehicle

class HomeViewModel(
        private val sessionUseCase: VehicleStateSource,
        private val seatPreferences: SeatRepository,
        private val valvoBex: SeatStatusSource,
        private vararg val feedItemProviders: FeedItemsSource
) : ViewModel() {

    private val _feedLiveData = MutableLiveData<List<FeedItem>>(mutableListOf())
    private val _seatLiveData = MutableLiveData<Seat?>()
    private val _sessionLiveData = MutableLiveData<Vehicle?>()
    /**
     * The same list instance is handed to _feedLiveData on every update.
     */
    private val feedItems = mutableListOf<FeedItem>()
    private val lock = Object()
    private var feedJob: Job? = null

    fun getSeatLiveData(): LiveData<Seat?> {
        return _seatLiveData
    }

    fun getSessionLiveData(): LiveData<Vehicle?> {
        return _sessionLiveData
    }

    fun getFeedLiveData(): LiveData<List<FeedItem>> {
        return _feedLiveData
    }

    private val seatObserver = object : ValueObserver<Seat?> {
        override fun onReplay(value: Seat?) {
            _seatLiveData.value = value
        }
    }

    init {
        seatPreferences.getSelectedSeat().subscribe(seatObserver)
        val selectedSeat = seatPreferences.getSelectedSeat().value
        // On newer APIs the stored seat is restored; a null seat clears the feed and starts no
        // collection.
        if (getStartedVehicle(sessionUseCase)?.version?.isNewerThan(ApiVersion.Two) == true) {
            selectSeat(selectedSeat)

            if (selectedSeat == null) {
                _seatLiveData.value = null
            }
        } else {
            // Older APIs always use the left seat.
            selectSeat(Seat.Left)
            _sessionLiveData.value = getStartedVehicle(sessionUseCase)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing stops the repository from holding this view model after it is cleared.
        seatPreferences.getSelectedSeat().deleteObserver(seatObserver)
    }

    fun selectSeat(seat: Seat?) {
        seatPreferences.setSelectedSeat(seat)
        // Another seat's cards and their collection end here, so the feed shows only this seat's.
        feedJob?.cancel()
        synchronized(lock) { feedItems.clear() }
        _feedLiveData.value = feedItems
        // A null seat leaves feedJob null, so the next cancel does nothing.
        feedJob = if (seat != null) {
            viewModelScope.launch {
                val flows = feedItemProviders.map { it.feedItems(seat) }
                merge(*flows.toTypedArray()).collect {
                    // Unfitted or hidden items are dropped, and take away the item shown at that
                    // position.
                    if (it.fitted && it.visible) {
                        // Keep a single item per position, ordered by position
                        synchronized(lock) {
                            // With items at positions 1 and 3, a new item at 3 replaces the old
                            // one, and a new item at 2 sorts between them, giving 1, 2, 3.
                            feedItems.removeAll { i -> i.position == it.position }
                            feedItems.add(it)
                            if (feedItems.size > 1) {
                                feedItems.sortBy { i -> i.position }
                            }
                        }
                        _feedLiveData.value = feedItems
                    } else if (synchronized(lock) { feedItems.removeAll { i -> i.position == it.position } }) {
                        _feedLiveData.value = feedItems
                    }
                }
            }
        } else {
            null
        }
    }
}
