/*
 * Shows a bottom sheet with one seat button whose icon, label, checked, enabled and progress flags
 * and click action all follow the seat state published by the view model. Observers are bound to
 * the view lifecycle in onViewCreated, and each new state rewrites the button and swaps its click
 * handler, so one button starts or stops the stowing. Errors from the view model are reported
 * against the sheet's parent view.
 */
package com.prireto.incar.controller.feature.frontseataway

import android.os.Bundle
import android.view.View
import app.ui.base.ThemedBottomSheetFragment
import app.binding.FrontSeatAwayBinding
import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayViewModel.SeatAwayState
import com.prireto.incar.controller.views.reportException
import com.prireto.landrover.incar.controller.R
import extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FrontSeatAwayFragment : ThemedBottomSheetFragment(R.layout.fragment_front_seat_away) {
    private val binding by viewBinding(FrontSeatAwayBinding::bind)
    private val viewModel: FrontSeatAwayViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets a handler before any state arrives; the Upright branch later replaces it with one
        // that makes the same view model call.
        setupClickListener()

        viewModel.apply {
            seatState.observe(viewLifecycleOwner, this@FrontSeatAwayFragment::applySeatState)
            error.observe(viewLifecycleOwner) { showError(view, it) }
        }
    }

    private fun setupClickListener() = binding.run {
        awayButton.setOnClickListener(::onAwayButtonClicked)
    }

    private fun applySeatState(state: FrontSeatAwayViewModel.SeatAwayState?) = binding.run {
        when (state) {
            SeatAwayState.Upright -> {
                awayButton.setImageResource(R.drawable.ic_front_seat_away_white_56dp)
                awayButton.isEnabled = true
                awayButton.isChecked = true
                awayButton.isProgressVisible = false
                label.text = getString(R.string.front_seat_away_seats_away_button)
                awayButton.setOnClickListener(::onSeatsAwayClicked)
            }
            // Both states show the stop icon with progress, but Loading keeps the button unchecked
            // and disabled, so stop can only be pressed once the seat reports Moving.
            SeatAwayState.Loading, SeatAwayState.Moving -> {
                awayButton.setImageResource(R.drawable.ic_stop_white_56dp)
                awayButton.isProgressVisible = true
                awayButton.isChecked = state != SeatAwayState.Loading
                awayButton.isEnabled = state != SeatAwayState.Loading
                label.text = getString(R.string.front_seat_away_subtitle_in_transit)
                awayButton.setOnClickListener(::onStopClicked)
            }
            // No listener is set here; the button is disabled, so the stop handler left by an
            // earlier state cannot be clicked.
            SeatAwayState.Away -> {
                awayButton.setImageResource(R.drawable.ic_front_seat_away_white_56dp)
                awayButton.isEnabled = false
                awayButton.isChecked = false
                awayButton.isProgressVisible = false

                label.text = getString(R.string.front_seat_away_subtitle_stowed_away)
            }
            // A null state leaves the view exactly as the last state drew it.
            null -> Unit
        }
    }

    private fun onAwayButtonClicked(@Suppress("unused_parameter") view: View) {
        viewModel.setFrontSeatAway()
    }

    private fun onSeatsAwayClicked(@Suppress("unused_parameter") view: View) {
        viewModel.setFrontSeatAway()
    }

    private fun onStopClicked(@Suppress("unused_parameter") view: View) {
        viewModel.stopFrontSeatAway()
    }

    private fun showError(view: View, error: Exception) {
        // The error is reported against the parent of the fragment's root view, not the root view
        // itself.
        reportException(error, view.parent as View)
    }
}
