/*
 * Starts the app on a first run and checks that the setup screen is shown. It also checks that
 * neither the analytics choice nor the terms acceptance is stored until the data privacy button is
 * tapped.
 */
package device

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.settings.UserPreferences
import com.prireto.incar.controller.onboarding.OnboardingActivity
import com.prireto.landrover.incar.controller.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The application loads lazily, so Device.start() can install the key store before the application
 * starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

	@Test
	fun aFirstRunStartsOnTheSetupScreenWhereTheAnalyticsChoiceAndTheTermsAreAccepted() = Device().start().use { device ->
		val onboarding = device.activity as OnboardingActivity
		assertEquals(R.id.setupFragment, onboarding.findNavController(R.id.onboarding_nav_host).currentDestination?.id)
		// Read from the application's global Koin, so the assertions see what the app itself
		// stores.
		val preferences = GlobalContext.get().get<UserPreferences>()
		assertFalse(device.find("setupDataPrivacyCheck").isVisible)

		device.tap("setupDataPrivacyLayout")
		device.tap("dataPrivacyAnalyticsSwitch")
		device.tap("dataPrivacyTermsConditionsButton")
		assertEquals(onboarding.getString(R.string.legal_terms_and_conditions_full), (device.find("genericTextContent") as TextView).text)
		// Closes the terms dialog and settles, so later lookups find the privacy screen's views
		// instead of the dialog's.
		ShadowDialog.getLatestDialog().dismiss()
		device.settle()
		assertFalse("nothing is kept before the terms are accepted", preferences.termsAccepted || preferences.analyticsEnabled)

		device.tap("dataPrivacyButton")
		// Accepting stores the terms and the analytics choice made by the earlier switch tap, and
		// the setup check mark appears.
		assertTrue(preferences.termsAccepted && preferences.analyticsEnabled)
		assertTrue(device.find("setupDataPrivacyCheck").isVisible)
	}
}
