/*
 * Fills the licence list from the settings view model and gives the toolbar a back arrow that
 * navigates up one step.
 */
package com.prireto.incar.controller.settings.licences

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.OpenSourceBinding
import app.licence.LicenceAdapter
import com.prireto.incar.controller.settings.SettingsViewModel
import com.prireto.landrover.incar.controller.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The open-source licences that the app ships with, each with a button that opens its text. */
class OpenSourceFragment : Fragment(R.layout.fragment_open_source) {
	/**
	 * sharedViewModel gives the instance scoped to the hosting activity, so this screen reads the
	 * same instance that any other fragment of that activity gets.
	 */
	private val viewModel: SettingsViewModel by sharedViewModel()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Bound as a local, so no reference to the views is kept after they are destroyed.
		val binding = OpenSourceBinding.bind(view)
		binding.openSourceToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
		binding.openSourceToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
		binding.openSourceRecyclerView.adapter = LicenceAdapter(viewModel.getLicences())
	}
}
