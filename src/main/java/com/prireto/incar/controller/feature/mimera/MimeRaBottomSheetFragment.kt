/*
 * A bottom sheet that controls one seat's power, heat intensity and individual zones. The seat is
 * read from the fragment arguments. onStart tells the view model which seat to follow.
 * onViewCreated wires each control to a view model LiveData stream that drives the widget, and to
 * a listener that sends the user's change back with the seat. All observers use
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.prireto.incar.controller.feature.mimera

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui.base.ThemedBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prireto.incar.controller.views.reportException
import com.prireto.landrover.incar.controller.R
import app.control.ControlState
import databinding.FragmentSeatClimateBinding
import jlr.api.incar.model.Seat
import org.koin.androidx.viewmodel.ext.android.viewModel
import prideto.PickerAdapter
import prideto.MimeRaViewModel
import togglebutton.updateWithState
import extensions.viewBinding

/**
 * The fragment must be created with a Seat under SEAT_ARG; otherwise the first read of seat throws
 * IllegalArgumentException.
 */
class MimeRaBottomSheetFragment :
    ThemedBottomSheetFragment(R.layout.fragment_seat_climate) {
    private val viewModel: MimeRaViewModel by viewModel()

    private val binding by viewBinding(FragmentSeatClimateBinding::bind)

    // Seat this sheet controls, passed in the fragment arguments
    private val seat by lazy {
        (requireArguments().getSerializable(SEAT_ARG)
            ?: throw IllegalArgumentException("Seat arg is null")) as? Seat
            ?: throw IllegalArgumentException("Seat arg is not of type Seat")
    }

    /**
     * The adapter belongs to the fragment rather than the view, and it converts between picker
     * positions and intensity values in both directions.
     */
    private val pickerAdapter = PickerAdapter()

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the view model is told the seat again each time the sheet
        // becomes visible; reading seat here throws if the argument is missing or of the wrong
        // type.
        viewModel.observeSeat(seat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before bindSeatPicker, so the intensity observer maps values
        // against the adapter the picker shows.
        binding.mimeRaSeatPicker.adapter = pickerAdapter

        observeErrors()
        bindSeatPicker()
        bindPowerToggle()
        bindBackRestButton()
        bindArmRestButton()
        bindCentreArmrestButton()
        bindFootRestButton()
        bindCushionButton()
        bindCalfrestButton()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    private fun observeErrors() {
        viewModel.error.observe(viewLifecycleOwner) {
            // The error is reported against the parent of the sheet's root view rather than the
            // fragment view itself.
            reportException(it, this.view?.parent as View)
        }
    }

    private fun bindPowerToggle() {
        viewModel.seatState.observe(viewLifecycleOwner, ::updatePowerToggle)
        binding.mimeRaPowerToggle.setOnCheckedChangedListener { _, checked ->
            if (checked) {
                viewModel.turnOnSeat(seat)
            } else {
                viewModel.turnOffSeat(seat)
            }
        }
    }

    private fun updatePowerToggle(state: ControlState) = with(binding) {
        // The intensity picker is usable only while the seat is active, while canToggle alone
        // decides whether the power button can be pressed.
        mimeRaSeatPicker.setEnabled(state.isActive)
        mimeRaPowerToggle.powerButton.isEnabled = state.canToggle
        mimeRaPowerToggle.powerButton.isChecked = state.isActive
    }

    private fun bindSeatPicker() {
        viewModel.availableIntensities.observe(viewLifecycleOwner) {
            // Items are replaced and then refreshed, so the picker reflects a changed list of
            // allowed intensities.
            pickerAdapter.setItems(it)
            pickerAdapter.refresh()
        }
        // The intensity is turned into an index and posted to the picker; for example, with three
        // items and the current value third, position 2 is posted.
        viewModel.intensity.observe(viewLifecycleOwner) { state ->
            binding.mimeRaSeatPicker.postPosition(pickerAdapter.indexOf(state))
        }
        // The selected position is mapped back to its intensity before it is sent for this seat.
        binding.mimeRaSeatPicker.setOnItemSelectedListener { position ->
            viewModel.setIntensity(seat, pickerAdapter.itemAt(position))
        }
    }

    /**
     * Each zone button follows one pattern: its state stream renders through updateWithState, and
     * a checked change calls the matching turn-on or turn-off method.
     */
    private fun bindBackRestButton() {
        viewModel.backrestState.observe(viewLifecycleOwner) {
            binding.mimeRaBackrestButton.updateWithState(it)
        }
        binding.mimeRaBackrestButton.setOnCheckedChangedListener { _, checked ->
            if (checked) viewModel.turnOnBackrest(seat) else viewModel.turnOffBackrest(seat)
        }
    }

    private fun bindArmRestButton() {
        viewModel.doorArmRestState.observe(viewLifecycleOwner) {
            binding.mimeRaArmRestButton.updateWithState(it)
        }
        binding.mimeRaArmRestButton.setOnCheckedChangedListener { _, checked ->
            if (checked) viewModel.turnOnDoorArmRest(seat) else viewModel.turnOffDoorArmRest(seat)
        }
    }

    private fun bindCentreArmrestButton() {
        viewModel.centreArmRestState.observe(viewLifecycleOwner) {
            binding.mimeRaCentreArmrestButton.updateWithState(it)
        }
        // Unlike the other zones, the centre armrest calls pass no seat.
        binding.mimeRaCentreArmrestButton.setOnCheckedChangedListener { _, checked ->
            if (checked) viewModel.turnOnCentreArmRest() else viewModel.turnOffCentreArmRest()
        }
    }

    private fun bindFootRestButton() {
        viewModel.footRestState.observe(viewLifecycleOwner) {
            binding.mimeRaFootRestButton.updateWithState(it)
        }
        binding.mimeRaFootRestButton.setOnCheckedChangedListener { _, checked ->
            if (checked) viewModel.turnOnFootRest(seat) else viewModel.turnOffFootRest(seat)
        }
    }

    private fun bindCushionButton() {
        viewModel.cushionState.observe(viewLifecycleOwner) {
            binding.mimeRaCushionButton.updateWithState(it)
        }
        binding.mimeRaCushionButton.setOnCheckedChangedListener { _, checked ->
            if (checked) viewModel.turnOnBottomCushion(seat) else viewModel.turnOffBottomCushion(
                seat
            )
        }
    }

    private fun bindCalfrestButton() {
        viewModel.calfRestState.observe(viewLifecycleOwner) {
            binding.mimeRaCalfrestButton.updateWithState(it)
        }
        binding.mimeRaCalfrestButton.setOnCheckedChangedListener { _, checked ->
            if (checked) viewModel.turnOnCalfRest(seat) else viewModel.turnOffCalfRest(seat)
        }
    }

    companion object {
        /**
         * Callers must store a serializable Seat under this key in the fragment arguments.
         */
        const val SEAT_ARG = "MimeRaPosition"
    }
}
