package com.prireto.incar.controller.settings.profiles

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.AvatarPickerBinding
import app.binding.EditProfileBinding
import app.ui.base.ThemeUtilsKt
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_white_24dp)
            ?.let { ThemeUtilsKt.tintAttr(it, requireContext(), R.attr.themeOnSurface) }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        viewModel.loadProfile(requireArguments().getInt("EditProfileId"))
        binding.nameInput.editText?.setText(viewModel.name.value)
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
                EditProfileState.SaveSucceeded, EditProfileState.DeleteSucceeded -> findNavController().popBackStack(R.id.profilesFragment, false)
                EditProfileState.SaveFailed, EditProfileState.DeleteFailed -> makeSnackbar(view, R.string.error_communication_error).show()
            }
        }
    }

    private fun showAvatarPicker() {
        val dialog = BottomSheetDialog(requireContext())
        val picker = AvatarPickerBinding.bind(layoutInflater.inflate(R.layout.bottom_sheet_avatar_picker, null))
        picker.avatarPickerRecyclerView.adapter = AvatarAdapter().apply {
            setOnAvatarSelected { avatar, _ ->
                viewModel.onAvatarChanged(avatar)
                dialog.dismiss()
            }
        }
        dialog.setContentView(picker.root)
        dialog.show()
    }
}
