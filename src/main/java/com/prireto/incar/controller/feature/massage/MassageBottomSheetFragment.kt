/*
 * Shows the massage controls for one seat in a bottom sheet that opens fully expanded. The seat
 * comes from the fragment arguments and is handed to the Koin-built MassageViewModel, whose
 * LiveData sets the power switch and moves the zone, program and intensity pickers. User picks
 * flow back through the listeners as setter calls, with the three adapters translating between
 * picker positions and model values both ways.
 */
package com.prireto.incar.controller.feature.massage

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui.base.ThemedBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.MassageSheetBinding
import com.prireto.landrover.incar.controller.R
import extensions.viewBinding
import jlr.api.incar.model.Seat
import massage.MassageProgram
import massage.MassageZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.massage.ui.MassageDirectionAdapter
import app.massage.ui.MassageTypeAdapter
import app.massage.ui.MassageViewModel
import app.massage.ui.RangeAdapter

class MassageBottomSheetFragment : ThemedBottomSheetFragment(R.layout.bottom_sheet_massage) {

    private val binding by viewBinding(MassageSheetBinding::bind)
    /**
     * Read lazily on first use; the cast throws if the SeatPosition argument is missing or is not
     * a Seat.
     */
    private val seat by lazy { arguments?.getSerializable("SeatPosition") as Seat }
    private val viewModel: MassageViewModel by viewModel { parametersOf(seat) }

    private val seatAdapter = MassageDirectionAdapter()
    private val programAdapter = MassageTypeAdapter()
    /**
     * Intensity is limited to 1 through 5, the range the intensity picker's adapter is built from.
     */
    private val intensityRange = 1..5
    private val intensityAdapter = RangeAdapter(intensityRange)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to viewLifecycleOwner only once it has started, so values reach the
        // pickers after setupAdapters has attached their adapters.
        observeViewModel()
        setupAdapters()
        bindListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindListeners() {
        binding.bottomSheetHeader.powerButton.setOnCheckedChangedListener { _, isChecked ->
            if (isChecked) viewModel.activateMassage() else viewModel.deactivateMassage()
        }
        // When an adapter yields null for a position, the ?.let skips the setter and the ViewModel
        // keeps its current value.
        binding.zonePicker.setOnItemSelectedListener { position ->
            seatAdapter.directionAt(position)?.let(viewModel::setZone)
        }
        binding.programPicker.setOnItemSelectedListener { position ->
            programAdapter.modeAt(position)?.let(viewModel::setProgram)
        }
        binding.intensityPicker.setOnItemSelectedListener { position ->
            intensityAdapter.valueAt(position)?.toInt()?.let(viewModel::setIntensity)
        }
    }

    private fun setupAdapters() {
        binding.zonePicker.adapter = seatAdapter
        binding.programPicker.adapter = programAdapter
        binding.intensityPicker.adapter = intensityAdapter
    }

    private fun observeViewModel() {
        viewModel.active.observe(viewLifecycleOwner, ::onPowerChanged)
        viewModel.available.observe(viewLifecycleOwner, ::onPowerEnabledChanged)
        viewModel.zone.observe(viewLifecycleOwner, ::submitSeats)
        viewModel.program.observe(viewLifecycleOwner, ::submitPrograms)
        viewModel.intensity.observe(viewLifecycleOwner, ::submitIntensities)
    }

    /**
     * active drives both the switch and whether the pickers accept input, so they stay locked
     * while massage is off.
     */
    private fun onPowerChanged(isEnabled: Boolean) {
        binding.bottomSheetHeader.powerButton.setChecked(isEnabled)
        binding.zonePicker.isEnabled = isEnabled
        binding.programPicker.isEnabled = isEnabled
        binding.intensityPicker.isEnabled = isEnabled
    }

    /**
     * available gates only the power button; the pickers follow active instead.
     */
    private fun onPowerEnabledChanged(isEnabled: Boolean) {
        binding.bottomSheetHeader.powerButton.isEnabled = isEnabled
    }

    private fun submitSeats(zone: MassageZone) {
        binding.zonePicker.setSelectedPosition(seatAdapter.positionOf(zone))
    }

    private fun submitPrograms(program: MassageProgram) {
        binding.programPicker.setSelectedPosition(programAdapter.positionOf(program))
    }

    /**
     * The position is looked up by value, so the intensity is never used directly as a picker
     * index.
     */
    private fun submitIntensities(intensity: Int) {
        binding.intensityPicker.setSelectedPosition(intensityAdapter.indexOfValue(intensity))
    }

    companion object
}
