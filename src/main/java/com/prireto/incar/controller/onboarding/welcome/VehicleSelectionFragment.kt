package com.prireto.incar.controller.onboarding.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.WelcomeBackBinding
import app.util.AppStrings
import app.vehicleselection.VehicleSelectionAdapter
import app.wifi.startWifiSettingsForFragment
import com.prireto.incar.controller.vehicles.VehicleSelectionViewModel
import com.prireto.incar.controller.vehicles.VehicleSelectionViewModel.ConnectionState
import com.prireto.incar.controller.views.DialogsKt
import com.prireto.landrover.incar.controller.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Welcome back: the saved vehicles, most recently connected first, each with its name and when it was last
 * connected. A tap on one reconnects to it (Wi-Fi check, TLS, StartSession) and opens home; the add button opens the
 * QR scanner for another vehicle; a row's options open the vehicle's details. Each failure ends in the app's dialog for it.
 */
class VehicleSelectionFragment : Fragment(R.layout.fragment_welcome_back) {
	private val viewModel: VehicleSelectionViewModel by viewModel()
	private var selectedId: String? = null
	private var progress: Dialog? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = WelcomeBackBinding.bind(view)
		val adapter = VehicleSelectionAdapter(true, true)
		adapter.setPrimaryClickListener { item, _ ->
			selectedId = item.id
			viewModel.onVehicleSelected(item.id)
		}
		adapter.setSecondaryClickListener { item, _ ->
			findNavController().navigate(R.id.action_vehicleSelectionFragment_to_editVehicleFragment, bundleOf("SelectedVehicle" to item.id))
		}
		binding.recyclerView.adapter = adapter
		binding.fab.setOnClickListener {
			viewModel.onAddNewVehicle()
			findNavController().navigate(R.id.action_vehicleSelectionFragment_to_qrScannerFragment)
		}
		viewModel.vehicles.observe(viewLifecycleOwner) { adapter.setItems(it) }
		viewModel.connectionState.observe(viewLifecycleOwner, ::show)
	}

	private fun show(state: ConnectionState) {
		progress?.dismiss()
		val builder = DialogsKt.dialogBuilder(requireContext())
		when (state) {
			ConnectionState.Connecting -> {
				val blocking = DialogsKt.inflateBlockingProgress(builder.context, null, R.string.general_cancel, AppStrings.cancelLabel)
				val dialog = builder.setView(blocking.root).create()
				DialogsKt.setupDialogWindow(dialog)
				blocking.button.setOnClickListener {
					dialog.dismiss()
					viewModel.cancelConnection()
				}
				progress = DialogsKt.dismissOnDestroy(dialog, viewLifecycleOwner).apply { show() }
			}
			ConnectionState.Connected -> {
				findNavController().navigate(R.id.action_vehicleSelectionFragment_to_mainActivity, bundleOf("VehicleID" to selectedId))
				// Back from home does not return to onboarding.
				activity?.finish()
			}
			ConnectionState.WifiDisabled -> builder.setTitle(R.string.error_dialog_wifi_off_title)
				.setMessage(R.string.error_dialog_wifi_off_body)
				.setPositiveButton(R.string.go_to_settings) { _, _ -> startWifiSettingsForFragment() }
				.setNegativeButton(R.string.general_cancel, null).show()
			ConnectionState.ConnectionError -> DialogsKt.setConnectionErrorDialog(builder).show()
			else -> builder.setMessage(getString(R.string.error_dialog_unknown_message, getString(R.string.core_app_name)))
				.setPositiveButton(R.string.general_ok, null).show()
		}
	}
}
