package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.settings.UserPreferences

/** The demo screen's analytics switch, kept in the same preference as the settings screen's. */
class DemoViewModel(private val preferences: UserPreferences) : ViewModel() {
	private val analyticsEnabled = MutableLiveData(preferences.isAnalyticsEnabled())

	fun analyticsEnabled(): LiveData<Boolean> = analyticsEnabled

	fun updateAnalyticsEnabled(enabled: Boolean) {
		preferences.setAnalyticsEnabled(enabled)
		analyticsEnabled.value = enabled
	}
}
