/*
 * Shows a bottom sheet for controlling one seat's rear screen, with a power switch and a
 * brightness picker that works in percent. View-model state arrives through observers that update
 * the switch, the picker's lower bound and the picker's value. User input goes back through the
 * switch listener and the collected picker values. The secondary level is used as the maximum
 * brightness in device units when converting in both directions, so neither conversion runs until
 * it has a value.
 */
package com.prireto.incar.controller.feature.rse

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.base.ThemedBottomSheetFragment
import app.binding.ValvoBexBrightnessBinding
import com.prireto.incar.controller.views.createSnackbar
import com.prireto.landrover.incar.controller.R
import extensions.fragmentViewBinding
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.feature.rse.ValvoBexViewModel
import kotlin.math.ceil

class ValvoBexBottomSheetFragment : ThemedBottomSheetFragment(R.layout.bottom_sheet_rear_screen) {
    private val viewModel: ValvoBexViewModel by viewModel {
        // The seat must be passed in the arguments under this key, because casting a missing value
        // to the non-null Seat type throws.
        parametersOf(arguments?.getSerializable("SelectedSeatArg") as Seat)
    }
    private val binding: ValvoBexBrightnessBinding by fragmentViewBinding(ValvoBexBrightnessBinding::bind)
    private val snackbar by lazy { createSnackbar(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.brightnessPicker.setImageResource(R.drawable.ic_screen_brightness_white_24dp)

        // Posting waits to attach the switch listener until the view work already queued has run.
        binding.brightnessPicker.post { bindPowerListener() }

        viewModel.brightnessEvent.observe(viewLifecycleOwner) { snackbar.show() }

        viewModel.active.observe(viewLifecycleOwner) { onPowerStateChanged(it) }
        viewModel.primaryLevel.observe(viewLifecycleOwner) { onMinChanged(it) }
        viewModel.secondaryLevel.observe(viewLifecycleOwner) { configureBrightnessPicker(it) }
        viewModel.brightness.observe(viewLifecycleOwner) { onBrightnessChanged(it) }

        // Picker values are collected only while the view lifecycle is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Picker values are percentages of the maximum brightness
            binding.brightnessPicker.values.collect { value ->
                val brightnessMax = viewModel.secondaryLevel.value ?: return@collect
                // Rounds up to whole device units: with a maximum of 250 and a picker value of 33,
                // 2.5 × 33 = 82.5 becomes 83.
                val brightness = ceil(brightnessMax / 100.0 * value)
                viewModel.setScreenBrightness(brightness.toInt())
            }
        }
    }

    private fun bindPowerListener() {
        binding.valvoBexBottomSheetHeader.powerButton.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setScreenActive(isChecked)
        }

    }

    private fun onPowerStateChanged(enabled: Boolean) {
        binding.valvoBexBottomSheetHeader.powerButton.isChecked = enabled
    }

    private fun onMinChanged(min: Int) {
        binding.brightnessPicker.min = min
    }

    /**
     * Sets the picker's upper bound to 100 percent in steps of 5, while onMinChanged sets the
     * lower bound.
     */
    private fun configureBrightnessPicker(min: Int) {
        binding.brightnessPicker.max = 100
        binding.brightnessPicker.step = 5
        binding.brightnessPicker.suffix = "%"
    }

    private fun onBrightnessChanged(brightness: Int) {
        val brightnessMax = viewModel.secondaryLevel.value ?: return
        // Truncates back to a percentage, so 83 of 250 gives 33.2 and the picker shows 33, the
        // value that produced it.
        val brightnessPercentage = (brightness.toDouble() / brightnessMax * 100).toInt()

        binding.brightnessPicker.postValue(brightnessPercentage)
    }

    companion object
}
