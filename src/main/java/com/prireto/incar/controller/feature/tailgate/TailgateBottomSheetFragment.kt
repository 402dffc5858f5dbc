/*
 * Renders a bottom sheet that reflects the tailgate session held by TailgateBottomSheetViewModel
 * and sends button taps back to it. onViewCreated wires the click listeners, then observes errors
 * and state. Each ViewState emission goes through updateState, which sets the open button and
 * start label from the door state and then hands off to one of three show methods for Started,
 * Paused or Stopped. Each show method uses updateGroupVisibility to pick which of four layout
 * groups are visible, and sets which string a text view shows.
 */
package com.prireto.incar.controller.feature.tailgate

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.base.ThemedBottomSheetFragment
import com.prireto.incar.controller.views.reportException
import com.prireto.landrover.incar.controller.R
import app.binding.TailgateBinding
import extensions.viewBinding
import app.tailgate.model.Tailgate
import app.tailgate.model.Tailgate.DoorState
import app.theme2.TailgateBottomSheetViewModel
import app.theme2.TailgateBottomSheetViewModel.ViewState
import tailgate.applyStateTint
import androidx.transition.TransitionManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TailgateBottomSheetFragment : ThemedBottomSheetFragment(R.layout.fragment_tailgate_bottom_sheet) {

    /**
     * Holds the binding to the inflated layout; it is read only from onViewCreated and from
     * callbacks registered there.
     */
    private val binding by viewBinding { TailgateBinding.bind(it) }
    /**
     * Created on first use, which happens in onViewCreated when the listeners and observers are
     * set up, so the fragment is attached by then.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<TailgateBottomSheetViewModel>()
    }

    /**
     * Each branch ends with the text view that should receive labelTextRes, so the when expression
     * feeds a single setText call. For example, Closed shows the main and close groups, writes the
     * paused details into the description, and puts the accessibility string into the start label.
     */
    private fun showPausedState(tailgate: Tailgate.DoorState) {
        // Assigned exactly once in every branch that reaches setText; the else branch returns
        // first, so the value is always set before use.
        @StringRes val labelTextRes: Int

        when (tailgate) {
            DoorState.Open -> {
                updateGroupVisibility(showMain = false, showOpen = true, showContinue = true, showClose = false)
                labelTextRes = R.string.tailgate_bottom_sheet_paused_details
                binding.tailgateDescription
            }
            DoorState.Closed -> {
                updateGroupVisibility(showMain = true, showOpen = false, showContinue = false, showClose = true)
                binding.tailgateDescription.run { setText(R.string.tailgate_bottom_sheet_paused_details) }
                labelTextRes = R.string.accessibility_open_and_continue_tailgate
                binding.tailgateStartLabel
            }
            DoorState.Blocked -> {
                updateGroupVisibility(showMain = true, showOpen = false, showContinue = false, showClose = false)
                labelTextRes = R.string.tailgate_bottom_sheet_blocked_trapped_details
                binding.tailgateDescription
            }
            else -> {
                // Nothing to do
                return
            }
        }.setText(labelTextRes)
    }

    /**
     * While started, the close group is shown for every handled door state and the main group
     * never is. Only Open also shows the group driven by showOpen, and Blocked swaps in the
     * blocked description.
     */
    private fun showActiveState(tailgate: Tailgate.DoorState) {
        @StringRes val labelTextRes: Int

        when (tailgate) {
            DoorState.Open -> {
                updateGroupVisibility(showMain = false, showOpen = true, showContinue = false, showClose = true)
                labelTextRes = R.string.tailgate_bottom_sheet_active_details
                binding.tailgateDescription
            }
            DoorState.Closed -> {
                updateGroupVisibility(showMain = false, showOpen = false, showContinue = false, showClose = true)
                labelTextRes = R.string.tailgate_bottom_sheet_active_details
                binding.tailgateDescription
            }
            DoorState.Blocked -> {
                updateGroupVisibility(showMain = false, showOpen = false, showContinue = false, showClose = true)
                labelTextRes = R.string.tailgate_bottom_sheet_active_blocked_details
                binding.tailgateDescription
            }
            else -> {
                // Nothing to do
                return
            }
        }.setText(labelTextRes)
    }

    /**
     * When stopped, only the main group is visible. Open and Closed share one description, while
     * Blocked gets the trapped description. Door states outside these three leave the layout and
     * text untouched.
     */
    private fun showInactiveState(tailgate: Tailgate.DoorState) {
        @StringRes val labelTextRes: Int

        when (tailgate) {
            DoorState.Open, DoorState.Closed -> {
                updateGroupVisibility(showMain = true, showOpen = false, showContinue = false, showClose = false)
                labelTextRes = R.string.tailgate_bottom_sheet_inactive_details
                binding.tailgateDescription
            }
            DoorState.Blocked -> {
                updateGroupVisibility(showMain = true, showOpen = false, showContinue = false, showClose = false)
                labelTextRes = R.string.tailgate_bottom_sheet_blocked_trapped_details
                binding.tailgateDescription
            }
            else -> {
                // Nothing to do
                return
            }
        }.setText(labelTextRes)
    }

    /**
     * Each flag sets one group's visibility, and false means GONE, so a hidden group takes no
     * space in the container.
     */
    private fun updateGroupVisibility(showMain: Boolean, showOpen: Boolean, showContinue: Boolean, showClose: Boolean) {
        // Must run before applyTo so that the constraint change is captured and animated instead
        // of jumping.
        TransitionManager.beginDelayedTransition(binding.tailgateContainer)

        ConstraintSet()
            .apply {
                // Cloning copies the container's current constraints, so only the four group
                // visibilities set below differ after applyTo.
                clone(binding.tailgateContainer)
                setVisibility(R.id.openGroup, if(showMain) VISIBLE else GONE)
                setVisibility(R.id.closedGroup, if(showOpen) VISIBLE else GONE)
                setVisibility(R.id.endGroup, if(showClose) VISIBLE else GONE)
                setVisibility(R.id.resumeGroup, if(showContinue) VISIBLE else GONE)
            }
            .applyTo(binding.tailgateContainer)
    }

    /**
     * Gives the open button its tinted icon, checks all four buttons and routes the taps. The
     * close button calls stopCloseTailgate, the open and resume buttons both call start, and the
     * end button calls stop.
     */
    private fun setupClickListeners() {
        binding.tailgateOpen.applyStateTint(R.drawable.ic_tailgate_open_white_56dp)

        // Every button starts checked; updateState later unchecks the open button only when the
        // door is Blocked.
        binding.tailgateOpen.isChecked = true
        binding.tailgateClose.isChecked = true
        binding.tailgateEnd.isChecked = true
        binding.tailgateResume.isChecked = true

        binding.tailgateClose.setOnClickListener {
            onOpenButtonClick(it)
        }

        // Open and resume share the same start action.
        for (v in arrayOf(binding.tailgateOpen, binding.tailgateResume)) {
            v.setOnClickListener {
                onCloseButtonClick(it)
            }
        }

        binding.tailgateEnd.setOnClickListener {
            onResumeButtonClick(it)
        }
    }

    private fun onOpenButtonClick(v: View) {
        viewModel.stopCloseTailgate()
    }

    private fun onCloseButtonClick(v: View) {
        viewModel.start()
    }

    private fun onResumeButtonClick(v: View) {
        viewModel.stop()
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed and the
        // latest value is delivered again when a new view starts.
        viewModel.state.observe(viewLifecycleOwner) { updateState(it) }
    }

    /**
     * The shared controls are set before the dispatch, so they are the same in every ViewState. A
     * Blocked door unchecks and disables the open button and disables the start label. A ViewState
     * that is none of the three subtypes only gets these shared updates.
     */
    private fun updateState(state: ViewState) {
        val tailgate = state.tailgate

        binding.tailgateOpen.run {
            isChecked = tailgate != DoorState.Blocked
            isEnabled = tailgate != DoorState.Blocked
        }

        binding.tailgateStartLabel.run {
            isEnabled = tailgate != DoorState.Blocked
            setText(R.string.tailgate_bottom_sheet_start_experience_button)
        }

        if (state is ViewState.Started) {
            showActiveState(state.tailgate)
        } else if (state is ViewState.Paused) {
            showPausedState(state.tailgate)
        } else if (state is ViewState.Stopped) {
            showInactiveState(state.tailgate)
        }
    }

    private fun observeErrors() {
        viewModel.errors.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    /**
     * Passes the parent of the fragment's view to reportException as the place to report;
     * requireView throws if no view exists, and the viewLifecycleOwner-bound observer only calls
     * this while one does.
     */
    private fun showError(error: Exception) {
        reportException(error, requireView().parent as View)
    }

    /**
     * Each call registers against the current view or viewLifecycleOwner, so this setup runs again
     * for every new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        observeErrors()
        observeState()
    }
}
