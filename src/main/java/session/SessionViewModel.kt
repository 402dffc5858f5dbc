package session

import androidx.lifecycle.ViewModel
import jlr.common.observable.SingleEventLiveData

/** The settings screen's hidden way to the demo screen: a long press on the logo opens it. */
class SessionViewModel : ViewModel() {
	private val openDemoEvent = SingleEventLiveData<Unit>()

	fun getOpenDemoEvent(): SingleEventLiveData<Unit> = openDemoEvent

	fun onLogoLongClicked() = openDemoEvent.setValue(Unit)
}
