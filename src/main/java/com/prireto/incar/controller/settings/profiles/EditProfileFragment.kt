/*
 * Edits one profile whose id comes from the fragment arguments. Name and avatar edits go to
 * EditProfileViewModel. Its observed state sets the name error, the save button's enabled state
 * and the avatar image, and its events either pop back to the profiles list or show a snackbar.
 * The seat is handled apart from the view model: it is read and assigned through ProfileRepository
 * directly, and its label is updated before the repository call and restored if that call fails.
 */
package com.prireto.incar.controller.settings.profiles

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.Result
import app.profile.model.toSeat
import jlr.api.incar.model.Seat
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import profiles.ProfileRepository
import androidx.navigation.fragment.findNavController
import app.binding.AvatarPickerBinding
import app.binding.EditProfileBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prireto.incar.controller.views.DialogsKt.makeSnackbar
import com.prireto.landrover.incar.controller.R
import extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.seat.AvatarAdapter
import profile.seat.AvatarImageMapper
import profile.seat.EditProfileViewModel
import profile.seat.EditProfileViewModel.EditProfileState
import profiles.ProfileName
import ui.SimpleTextWatcher

/** Edits one profile (argument "EditProfileId"): its name, its avatar; or deletes it. */
class EditProfileFragment : Fragment(R.layout.fragment_edit_profile) {

    private val binding by viewBinding(EditProfileBinding::bind)
    private val viewModel: EditProfileViewModel by viewModel()
    private val profiles: ProfileRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backArrow(binding.toolbar)

        // Bundle.getInt yields 0 when the key is absent, so a missing id loads profile 0;
        // requireArguments throws only when there is no bundle at all.
        val id = requireArguments().getInt("EditProfileId")
        viewModel.loadProfile(id)
        setupSeat(view.findViewById<TextView>(R.id.editProfileSeat)!!, id)
        // Read once, right after loadProfile; later changes to name are not observed, so the field
        // keeps this first value.
        binding.nameInput.editText?.setText(viewModel.name.value)
        // Added after the prefill so that setText does not trigger onNameChanged; a null Editable
        // becomes ProfileName(null).
        binding.nameInput.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: android.text.Editable?) = viewModel.onNameChanged(ProfileName(s?.toString()))
        })
        viewModel.nameValid.observe(viewLifecycleOwner) {
            binding.nameInput.error = if (it) null else getString(R.string.error_invalid_input)
        }
        viewModel.hasChanges.observe(viewLifecycleOwner) { binding.saveButton.isEnabled = it }
        viewModel.avatar.observe(viewLifecycleOwner) { binding.avatar.setImageResource(AvatarImageMapper.getAvatarResource(it)) }
        binding.avatarButton.setOnClickListener { showAvatarPicker() }
        binding.saveButton.setOnClickListener { viewModel.save() }
        binding.deleteButton.setOnClickListener { viewModel.removeProfile() }
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                // popBackStack with inclusive false keeps profilesFragment and removes everything
                // above it, so the user lands on the list.
                EditProfileState.SaveSucceeded, EditProfileState.DeleteSucceeded -> findNavController().popBackStack(R.id.profilesFragment, false)
                EditProfileState.SaveFailed, EditProfileState.DeleteFailed -> makeSnackbar(view, R.string.error_communication_error).show()
            }
        }
    }

    /** The profile's seat: the picker assigns the profile to the seat chosen. */
    private fun setupSeat(seatView: TextView, id: Int) {
        fun show(seat: Seat?) = seatView.setText(when (seat) {
            Seat.Left -> R.string.general_left
            Seat.Right -> R.string.general_right
            else -> R.string.profile_no_seat_selected
        })
        show(profiles.getProfile(id).position.toSeat())
        seatView.setOnClickListener {
            // Read again on each tap, so the picker opens on the stored seat, and a failed
            // assignment falls back to it.
            val current = profiles.getProfile(id).position.toSeat()
            ProfileSeatPickerDialog().apply {
                setSelectedSeat(current)
                setOnSeatSelectedListener { seat ->
                    show(seat)
                    // The qualified receiver makes the fragment's lifecycleScope own the call, not
                    // the apply receiver. Any result other than Result.Success reverts the label
                    // to the seat shown before the pick.
                    this@EditProfileFragment.lifecycleScope.launch {
                        if (profiles.assignSeat(id, seat) !is Result.Success) {
                            show(current)
                            makeSnackbar(seatView, R.string.error_communication_error).show()
                        }
                    }
                }
            }.show(childFragmentManager, null)
        }
    }

    private fun showAvatarPicker() {
        val dialog = BottomSheetDialog(requireContext())
        val picker = AvatarPickerBinding.bind(layoutInflater.inflate(R.layout.bottom_sheet_avatar_picker, null))
        picker.avatarPickerRecyclerView.adapter = AvatarAdapter().apply {
            // Choosing an avatar only passes it to the view model and closes the sheet; the second
            // callback argument is unused.
            setOnAvatarSelected { avatar, _ ->
                viewModel.onAvatarChanged(avatar)
                dialog.dismiss()
            }
        }
        dialog.setContentView(picker.root)
        dialog.show()
    }
}
