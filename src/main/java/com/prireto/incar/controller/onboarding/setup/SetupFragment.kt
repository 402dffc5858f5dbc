/*
 * Shows the first-run setup list, where each row opens its step as a full-screen dialog built from
 * that step's layout, and the step's button dismisses the dialog before acting. The data privacy
 * row's tick follows the view model's showOnboarding value. The hotspot step sets the view model's
 * loading flag before leaving for the Wi-Fi settings, and onResume clears it on return.
 */
package com.prireto.incar.controller.onboarding.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.binding.ActivateHotspotBinding
import app.binding.DataPrivacyBinding
import app.binding.ScanningQrCodeBinding
import app.binding.SetupBinding
import app.connection.state.OnboardingViewModel
import app.settings.UserPreferences
import app.wifi.startWifiSettingsForFragment
import androidx.appcompat.app.AppCompatDialog
import com.prireto.landrover.incar.controller.R
import common.LegalDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The first screen of a first run: three steps, each opened over it. Data privacy (the analytics choice, the terms
 * and the privacy policy, accepted here), turning on the vehicle's hotspot, and connecting the phone, which opens the
 * QR scanner.
 */
class SetupFragment : Fragment(R.layout.fragment_setup) {
	/**
	 * Shared with the activity, so the loading flag and showOnboarding are the same values that
	 * other onboarding screens see.
	 */
	private val viewModel: OnboardingViewModel by sharedViewModel()
	private val preferences: UserPreferences by inject()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = SetupBinding.bind(view)
		// True shows the tick and hides the chevron; false does the reverse.
		viewModel.showOnboarding.observe(viewLifecycleOwner) { accepted ->
			binding.dataPrivacyCheck.isVisible = accepted
			binding.dataPrivacyChevron.isVisible = !accepted
		}
		binding.dataPrivacyLayout.setOnClickListener { showDataPrivacy() }
		binding.activateHotspotLayout.setOnClickListener {
			val step = inflate(R.layout.fragment_activate_hotspot, ActivateHotspotBinding::bind)
			val sheet = showStep(step)
			step.hotspotButton.setOnClickListener {
				sheet.dismiss()
				// Only the views record this tick, so nothing outside this binding knows the step
				// was done.
				binding.activateHotspotCheck.isVisible = true
				binding.activateHotspotChevron.isVisible = false
				viewModel.setLoading(true)
				startWifiSettingsForFragment()
			}
		}
		binding.connectDeviceLayout.setOnClickListener {
			val step = inflate(R.layout.fragment_scanning_qr_code, ScanningQrCodeBinding::bind)
			val sheet = showStep(step)
			step.button.setOnClickListener {
				sheet.dismiss()
				viewModel.trackNavigation()
				findNavController().navigate(R.id.action_setupFragment_to_qrScannerFragment)
			}
		}
	}

	/**
	 * The flag is cleared only when it is true; a null or false value is left as it is.
	 */
	override fun onResume() {
		super.onResume()
		// Back from the phone's Wi-Fi settings.
		if (viewModel.loading.value == true) viewModel.setLoading(false)
	}

	private fun showDataPrivacy() {
		val step = inflate(R.layout.fragment_data_privacy, DataPrivacyBinding::bind)
		val sheet = showStep(step)
		// The switch starts from the stored choice, but its state reaches the view model only
		// through privacyButton.
		step.analyticsSwitch.isChecked = preferences.analyticsEnabled
		step.termsConditionsButton.text = getString(R.string.legal_terms_and_conditions_title, getString(R.string.core_app_name))
		step.termsConditionsButton.setOnClickListener {
			LegalDialog.show(childFragmentManager, step.termsConditionsButton.text.toString(), getString(R.string.legal_terms_and_conditions_full))
		}
		step.policyButton.setOnClickListener {
			LegalDialog.show(childFragmentManager, getString(R.string.legal_privacy_policy_title), getString(R.string.legal_privacy_policy_full))
		}
		step.privacyButton.setOnClickListener {
			// The analytics choice is handed over first, then onboarding is marked seen, and only
			// then does the dialog close.
			viewModel.setOnboardingComplete(step.analyticsSwitch.isChecked)
			viewModel.markOnboardingSeen()
			sheet.dismiss()
		}
	}

	/**
	 * Inflating with no parent means the layout's root is not sized against any container before
	 * the dialog takes it.
	 */
	private fun <B : ViewBinding> inflate(layout: Int, bind: (View) -> B) = bind(layoutInflater.inflate(layout, null))

	/**
	 * The dialog is returned so that the step's button can dismiss it.
	 */
	private fun showStep(step: ViewBinding) = AppCompatDialog(requireContext(), R.style.AppTheme).apply {
		setContentView(step.root)
		show()
	}
}
