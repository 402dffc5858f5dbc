/*
 * Shows an options sheet for one profile whose id comes from the fragment arguments, switching
 * between activate and deactivate menus as the view model's active status changes. onViewCreated
 * asks the view model to refresh that status, then observes activeStatus, which rebuilds the
 * option list, and state, which drives a lazily built PIN dialog, navigation, snackbars and
 * dismissal. A PIN entered in the dialog goes back through syncProfile, so the dialog and the
 * state observer loop until the state reports Synced or Failed.
 */
package com.prireto.incar.controller.settings.profiles

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.prireto.incar.controller.settings.profiles.OptionsBottomSheetFragment.OptionItem
import com.prireto.incar.controller.views.DialogsKt.makePlainSnackbar
import com.prireto.incar.controller.views.DialogsKt.makeSnackbar
import com.prireto.landrover.incar.controller.R
import profile.seat.PinEntryDialog
import profile.seat.ProfileOptionsViewModel
import profile.seat.ProfileOptionsViewModel.ProfileState.Deactivated
import profile.seat.ProfileOptionsViewModel.ProfileState.Disabled
import profile.seat.ProfileOptionsViewModel.ProfileState.Failed
import profile.seat.ProfileOptionsViewModel.ProfileState.ProfileSyncIncorrectCredentials as IncorrectCredentials
import profile.seat.ProfileOptionsViewModel.ProfileState.Ready
import profile.seat.ProfileOptionsViewModel.ProfileState.Synced
import viewmodel.getViewModel

class ProfileOptionsBottomSheet : OptionsBottomSheetFragment() {

    /**
     * Created on first use, which happens in onViewCreated.
     */
    private val profileViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(null, ProfileOptionsViewModel::class, null)
    }

    /**
     * Read once from the arguments; requireArguments throws when no arguments were set, and getInt
     * yields 0 if the key is absent.
     */
    private val profileId by lazy { requireArguments().getInt(ProfileIdKey) }

    /**
     * Built on the first Ready state and reused afterwards, so later retries reuse the same dialog
     * instance until the sheet itself is recreated.
     */
    private val pinDialog by lazy {
        PinEntryDialog(requireContext()).apply {
            setOnPinCompleted { pin -> profileViewModel.syncProfile(profileId, pin) }

            // On any dismissal the soft keyboard is hidden using the activity's focused window,
            // and the typed PIN is cleared, so the next show starts empty.
            setOnDismissListener {
                val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)

                clearPin()
            }
        }
    }

    /**
     * Menu for an inactive profile: activate it, or log an event and open the edit screen with the
     * profile id stored under EditProfileIdArg.
     */
    private fun showActivateOptions() {
        val activateText = getString(R.string.profile_activate)
        val editText = getString(R.string.profile_edit)

        setOptions(
            OptionItem(activateText) {
                profileViewModel.activate(profileId)
            },
            OptionItem(editText) {
                profileViewModel.logEvent(profileId)

                findNavController().navigate(
                    R.id.action_profileOptionsFragment_to_editProfilesFragment,
                    Bundle().apply { putInt(EditProfileIdArg, profileId) }
                )
            }
        )
    }

    private fun observeSyncState() {
        profileViewModel.activeStatus.observe(viewLifecycleOwner) {
            onSyncStateChanged(it)
        }
    }

    /**
     * true means the profile is active, so the menu offers deactivate, sync and edit; false offers
     * activate and edit.
     */
    private fun onSyncStateChanged(active: Boolean) {
        if (active) {
            showDeactivateOptions()
        } else {
            showActivateOptions()
        }
    }

    private fun observeDialogState(view: View) {
        profileViewModel.state.observe(viewLifecycleOwner) {
            onDialogEvent(view, it)
        }
    }

    /**
     * Ready opens the PIN dialog. IncorrectCredentials only updates a dialog that is already
     * showing: 0 retries shows the too-many-attempts text, and 2 retries shows the incorrect-pin
     * text formatted with 2; negative retries change nothing. Synced and Failed close the dialog
     * and show a success or failure snackbar, Deactivated dismisses the sheet, and any other state
     * is ignored.
     */
    private fun onDialogEvent(view: View, state: ProfileOptionsViewModel.ProfileState) {
        when (state) {
            Ready -> pinDialog.show()
            Disabled -> findNavController().navigate(R.id.action_profileOptionsFragment_to_inControlInstructions)
            is IncorrectCredentials -> {
                if (pinDialog.isShowing) {
                    when {
                        state.retries == 0 -> pinDialog.setError(getString(R.string.profile_too_many_attempts))
                        state.retries > 0 -> pinDialog.setError(getString(R.string.profile_incorrect_pin, state.retries))
                    }
                }
            }
            Synced -> {
                pinDialog.dismiss()

                makePlainSnackbar(getSnackbarAnchor(view), R.string.profile_sync_success).show()
            }
            Deactivated -> dismiss()
            Failed -> {
                pinDialog.dismiss()

                makeSnackbar(getSnackbarAnchor(view), R.string.profile_sync_failed).show()
            }
            else -> Unit
        }
    }

    /**
     * The cast throws if the view's parent is not a View.
     */
    private fun getSnackbarAnchor(view: View): View {
        return view.parent as View
    }

    private fun showDeactivateOptions() {
        val deactivateText = getString(R.string.profile_deactivate)
        val syncText = getString(R.string.profile_sync_seat_title)
        val editText = getString(R.string.profile_edit)

        setOptions(
            OptionItem(deactivateText) {
                profileViewModel.deactivate(profileId)
            },
            OptionItem(syncText) {
                // This call passes no PIN; a PIN is supplied only from the dialog, which opens
                // when state reports Ready.
                profileViewModel.syncProfile(profileId)
            },
            OptionItem(editText) {
                profileViewModel.logEvent(profileId)

                findNavController().navigate(
                    R.id.action_profileOptionsFragment_to_editProfilesFragment,
                    Bundle().apply { putInt(EditProfileIdArg, profileId) }
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh is requested before the observers attach; LiveData delivers the latest value
        // once the view lifecycle starts, so the menu is built from whatever status is current
        // then.
        with(profileViewModel) {
            refreshActiveStatus(profileId)
            observeSyncState()
            observeDialogState(view)
        }
    }

    /**
     * ProfileIdKey names this sheet's own argument, and EditProfileIdArg names the argument passed
     * to the edit screen.
     */
    companion object {
        private const val ProfileIdKey = "ProfileID"
        private const val EditProfileIdArg = "EditProfileId"
    }
}
