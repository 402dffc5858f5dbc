/*
 * Keeps a tailgate bottom sheet in step with the tailgate store and sends its commands. From init
 * it collects the store's state flow for as long as viewModelScope lives, and turns each
 * emission's experience state into one ViewState subclass that carries the door state. Each
 * command records an analytics event, then awaits a store call. Any Failure result is published
 * once on errors, while success shows up only through the state collection.
 */
package app.theme2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.TailgateCommands
import app.core.Result
import app.livedata.set
import app.tailgate.model.Tailgate
import app.tailgate.model.Tailgate.ExperienceState
import app.tailgate.model.TailgateStore
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TailgateBottomSheetViewModel(
  private val useCase: TailgateStore,
  private val analytics: Analytics,
) : ViewModel() {

  /**
   * The subclass records the experience state, and the payload is only the door state. Observers
   * branch on the type and can read the door state through either accessor.
   */
  sealed class ViewState(private val _tailgateState: Tailgate.DoorState) {
    val tailgateState get() = _tailgateState
    // The sheet reads it as tailgate.
    val tailgate get() = _tailgateState

    data class Started(private val _tailgateState: Tailgate.DoorState) : ViewState(_tailgateState)
    data class Stopped(private val _tailgateState: Tailgate.DoorState) : ViewState(_tailgateState)
    data class Paused(private val _tailgateState: Tailgate.DoorState) : ViewState(_tailgateState)
  }

  val state: LiveData<ViewState> = MutableLiveData()
  val errors: LiveData<Exception> = SingleEventLiveData()

  init {
    // This collection runs until viewModelScope is cancelled, so state gets a new ViewState for
    // each emission from the store.
    viewModelScope.launch {
      useCase
        .observeState()
        .collect { tailgate ->
          when (tailgate.experienceState) {
            ExperienceState.Started -> state.set(ViewState.Started(tailgate.doorState))
            ExperienceState.Stopped -> state.set(ViewState.Stopped(tailgate.doorState))
            ExperienceState.Paused -> state.set(ViewState.Paused(tailgate.doorState))
          }
        }
    }
  }

  /**
   * Each command returns its Job so callers can wait for it or cancel it. The analytics event is
   * tracked before the store call, so it is recorded even when that call fails.
   */
  fun start(): Job = viewModelScope.launch {
    analytics.track(TailgateCommands.powerOnEvent)
    useCase.refresh().handleResult()
  }

  fun stop(): Job = viewModelScope.launch {
    analytics.track(TailgateCommands.powerOffEvent)
    useCase.setActive(false).handleResult()
  }

  fun stopCloseTailgate(): Job = viewModelScope.launch {
    analytics.track(TailgateCommands.powerOffEvent)
    useCase.setActive(true).handleResult()
  }

  /**
   * Successes are dropped here, so the view learns of changes only through the collection in init.
   */
  private fun Result<*>.handleResult() {
    if (this is Result.Failure) errors.set(error)
  }
}
