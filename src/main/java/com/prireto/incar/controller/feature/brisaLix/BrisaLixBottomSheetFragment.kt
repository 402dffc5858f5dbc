/*
 * Shows the climate settings for one seat, which is passed in the fragment arguments, and lets the
 * user change them in a bottom sheet. onViewCreated connects the view model's LiveData to picker
 * adapters and toggle buttons, then connects pickers and toggles to the view model's setters, and
 * only after that asks the view model to start observing the seat. Incoming range data reshapes an
 * adapter before a picker position is posted, so each value maps onto the current items. Errors
 * are reported on the sheet's parent view, and the dialog opens fully expanded.
 */
package com.prireto.incar.controller.feature.brisaLix

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui.base.ThemedBottomSheetFragment
import app.binding.BrisaLixBinding
import app.brisalix.BrisaLixViewModel
import app.brisalix.*
import app.brisalix.CabinTemperatureAdapter
import app.brisalix.CabinTemperaturePresentation
import app.brisalix.SpeedRangeAdapter
import app.brisalix.ValueSetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prireto.incar.controller.views.reportException
import com.prireto.landrover.incar.controller.R
import app.control.ControlState
import extensions.viewBinding
import util.setVisible
import jlr.api.incar.model.Seat
import ui.bindToggleButton
import viewmodel.getViewModel

class BrisaLixBottomSheetFragment : ThemedBottomSheetFragment(R.layout.bottom_sheet_cabin_climate) {

    private val binding : BrisaLixBinding by viewBinding(BrisaLixBinding::bind)

    /**
     * Resolved on first access, which happens in bindObservers during onViewCreated; the
     * synchronized lazy gives concurrent first reads one shared instance.
     */
    private val viewModel: BrisaLixViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(this, null, BrisaLixViewModel::class, null)
    }

    /**
     * Read from the arguments under SELECTED_SEAT the first time seat is used. A missing or
     * non-Seat value makes requireNotNull throw IllegalArgumentException with this message.
     */
    private val seat : Seat by lazy {
        requireNotNull(requireArguments().getSerializable(SELECTED_SEAT) as? Seat) {
            "Seat argument required to start cabin climate bottom sheet"
        }
    }

    /**
     * These adapters belong to the fragment, not the view, and hold the items each picker shows;
     * the observers below reconfigure them.
     */
    private val fanSpeedAdapter = SpeedRangeAdapter()
    private val temperatureAdapter = CabinTemperatureAdapter()
    private val ventAdapter = ValueSetAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters and listeners are attached before startObservers runs, so the first values the
        // view model publishes reach pickers that already have their adapters.
        bindObservers()
        bindListeners()
        viewModel.startObservers(seat)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Forces the sheet open at full height rather than at its collapsed peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    private fun bindObservers() {
        // Adapters are attached before any observer runs, because the observers post positions
        // computed from these adapters into the pickers.
        binding.fanSpeedPicker.adapter = fanSpeedAdapter
        binding.temperaturePicker.adapter = temperatureAdapter

        viewModel.temperatureRange.observe(viewLifecycleOwner) {
            updateTemperatureState(it)
        }

        viewModel.maxFanSpeed.observe(viewLifecycleOwner) {
            setFanSpeedMax(it)
        }

        viewModel.minFanSpeed.observe(viewLifecycleOwner) {
            setFanSpeedMin(it)
        }

        viewModel.airflowState.observe(viewLifecycleOwner) {
            updateFanSpeedPicker(it)
        }

        viewModel.fanSpeed.observe(viewLifecycleOwner) {
            updateFanSpeedValue(it)
        }

        viewModel.driverDistribution.observe(viewLifecycleOwner) {
            updateUpperDistributionButton(it)
        }

        viewModel.passengerDistribution.observe(viewLifecycleOwner) {
            updateLowerDistributionButton(it)
        }

        viewModel.blowerEnabled.observe(viewLifecycleOwner) {
            updateAutoButton(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.temperatureEnabled.observe(viewLifecycleOwner) {
            updateTemperaturePicker(it)
        }

        viewModel.blowerFeature.observe(viewLifecycleOwner) {
            updatePowerButton(it)
        }

        binding.ventPicker.adapter = ventAdapter

        viewModel.availableFanSpeeds.observe(viewLifecycleOwner) {
            updateVentSelection(it)
        }

        viewModel.currentFanSpeed.observe(viewLifecycleOwner) {
            updateVentPicker(it)
        }

        viewModel.temperatureUnit.observe(viewLifecycleOwner) {
            updateVentsPicker(it)
        }

        // The selected vent index is turned into a fan speed by ventAdapter.valueAt and sent
        // together with the seat.
        binding.ventPicker.onItemSelectedListener = {
            val ventFanSpeed = ventAdapter.valueAt(it)
            viewModel.setVent(seat, ventFanSpeed)
        }

        viewModel.blowerMode.observe(viewLifecycleOwner) {
            updateChillerButton(it)
        }

        binding.chillerButton.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setChillerEnabled(isChecked)
        }

        viewModel.cabinHeating.observe(viewLifecycleOwner) {
            updateBoosterButton(it)
        }

        // The booster setter, like the chiller setter, takes no seat, unlike the auto,
        // distribution and temperature setters.
        binding.boosterButton.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setBoosterEnabled(isChecked)
        }
    }

    private fun showError(exception: Exception) {
        // the error is shown on the parent of the sheet's view
        val rootView = view?.parent as View
        reportException(exception, rootView)
    }

    private fun bindListeners() {
        // Checked calls powerOn and unchecked calls powerOff; neither call passes the seat.
        binding.headerView.setOnCheckedChangedListener { _, isChecked ->
            if (isChecked) {
                viewModel.powerOn()
            } else {
                viewModel.powerOff()
            }
        }

        binding.autoButton.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setAutoEnabled(seat, isChecked)
        }

        binding.chillerButton.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setChillerEnabled(isChecked)
        }

        binding.upperDistributionButton.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setUpperDistributionEnabled(seat, isChecked)
        }

        binding.lowerDistributionButton.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setLowerDistributionEnabled(seat, isChecked)
        }

        // Clears the adapter's label before sending the speed. For example, selecting position 2
        // sends fanSpeedAdapter.valueAt(2).
        binding.fanSpeedPicker.onItemSelectedListener = {
            fanSpeedAdapter.setLabel(null)
            viewModel.setFanSpeed(fanSpeedAdapter.valueAt(it))
        }

        binding.temperaturePicker.onItemSelectedListener = {
            viewModel.setTemperature(seat, temperatureAdapter.valueAt(it))
        }

        // The fan title switches between its auto and manual strings whenever the auto state
        // changes.
        viewModel.autoEnabled.observe(viewLifecycleOwner) {
            showFanSpeedTitle(it)
        }
    }

    private fun showFanSpeedTitle(autoEnabled: Boolean) {
        binding.fanSpeedTitle.text = getString(if (autoEnabled) R.string.cabin_climate_picker_title_auto_fan_speed
            else R.string.cabin_climate_picker_title_fan_speed)
    }

    private fun updateBoosterButton(control: ControlState) {
        binding.boosterButton.bindToggleButton(control)
    }

    private fun updateChillerButton(control: ControlState) {
        binding.chillerButton.bindToggleButton(control)
    }

    private fun updateAutoButton(control: ControlState) {
        binding.autoButton.bindToggleButton(control)
    }

    private fun updateUpperDistributionButton(control: ControlState) {
        binding.upperDistributionButton.bindToggleButton(control)
    }

    private fun updateLowerDistributionButton(control: ControlState) {
        binding.lowerDistributionButton.bindToggleButton(control)
    }

    /**
     * The nested power button is set field by field from the control, taking checked and enabled
     * but not visible.
     */
    private fun updatePowerButton(control: ControlState) {
        binding.headerView.powerButton.isChecked = control.checked
        binding.headerView.powerButton.isEnabled = control.enabled
    }

    private fun updateVentSelection(availableSpeeds: Set<Int>) {
        ventAdapter.setValues(availableSpeeds)
    }

    private fun updateVentPicker(level: Int) {
        // Maps the level to its index in the value set that updateVentSelection last supplied, so
        // it depends on that set containing the level.
        binding.ventPicker.postPosition(ventAdapter.indexOfValue(level))
    }

    /**
     * Visibility drives the title and picker together. A control that is checked but not enabled
     * keeps the picker enabled and turns off only its step buttons. For example, checked=true with
     * enabled=false gives an enabled picker with buttons off, while checked=false with
     * enabled=false turns both off.
     */
    private fun updateVentsPicker(control: ControlState) {

        binding.ventsTitle.setVisible(control.visible)
        binding.ventPicker.setVisible(control.visible)

        if (control.checked && !control.enabled) {
            binding.ventPicker.setEnabled(true)
            binding.ventPicker.setPickerButtonsEnabled(false)
        } else {
            binding.ventPicker.setEnabled(control.enabled)
            binding.ventPicker.setPickerButtonsEnabled(control.enabled)
        }
    }

    private fun setFanSpeedMax(newMax : Int) {
        // The adapter's range runs from start, the lowest speed, up to end, the highest.
        fanSpeedAdapter.setEnd(newMax)
        fanSpeedAdapter.notifyDataSetChanged()
    }

    private fun setFanSpeedMin(newMin : Int) {
        // Same as setFanSpeedMax, but for the lower bound.
        fanSpeedAdapter.setStart(newMin)
        fanSpeedAdapter.notifyDataSetChanged()
    }

    /**
     * Follows the same checked-but-disabled rule as updateVentsPicker, then sets the visibility of
     * both the picker and its title from control.visible.
     */
    private fun updateFanSpeedPicker(control : ControlState) {
        with(binding.fanSpeedPicker) {
            if (control.checked && !control.enabled) {
                setEnabled(true)
                setPickerButtonsEnabled(false)
            } else {
                setEnabled(control.enabled)
                setPickerButtonsEnabled(control.enabled)
            }

            setVisible(control.visible, true)
        }

        binding.fanSpeedTitle.setVisible(control.visible, true)
    }

    private fun updateFanSpeedValue(fanSpeed : Int) {
        // positionOf converts the speed into a position within the adapter's current start..end
        // range, so a later change to min or max can move the same speed to a different position.
        binding.fanSpeedPicker.postPosition(fanSpeedAdapter.positionOf(fanSpeed))
    }

    /**
     * All five adapter properties are set before a single notifyDataSetChanged call. The position
     * is computed afterwards, so positionOf uses the new min, max and increment rather than the
     * old ones.
     */
    private fun updateTemperatureState(state: CabinTemperaturePresentation) {
        temperatureAdapter.setMaxValue(state.max)
        temperatureAdapter.setMinValue(state.min)
        temperatureAdapter.setUnitResId(state.format)
        temperatureAdapter.setDecimalPattern(state.decimalFormat)
        temperatureAdapter.setIncrement(state.increment)
        temperatureAdapter.notifyDataSetChanged()

        binding.temperaturePicker.postPosition(temperatureAdapter.positionOf(state.value))
    }

    /**
     * Unlike the fan and vent pickers, there is no checked-but-disabled case here: enabled is
     * applied directly to the picker.
     */
    private fun updateTemperaturePicker(control: ControlState) {
        with(binding.temperaturePicker) {
            setVisible(control.visible, true)

            setEnabled(control.enabled)
        }

        binding.temperatureTitle.setVisible(control.visible, true)
    }

    companion object {
        /**
         * The argument key that the seat delegate reads.
         */
        private const val SELECTED_SEAT = "SelectedSeatArg"
    }
}
