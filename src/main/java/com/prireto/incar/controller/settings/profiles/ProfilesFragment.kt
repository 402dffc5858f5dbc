/*
 * Shows the vehicle's profiles from ProfilesViewModel in a ProfileAdapter. A tap navigates to the
 * options screen with the profile id under "ProfileID", and the create-profile entry shows only
 * while canCreateProfile is true. It also defines backArrow, the toolbar helper that
 * EditProfileFragment uses too.
 */
package com.prireto.incar.controller.settings.profiles

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.ProfilesBinding
import app.ui.base.ThemeUtilsKt
import com.prireto.landrover.incar.controller.R
import extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.seat.ProfileAdapter
import profile.seat.ProfilesViewModel

/** Settings → Profiles: the vehicle's profiles; a tap opens the profile's options sheet. */
class ProfilesFragment : Fragment(R.layout.fragment_profiles) {

    private val binding by viewBinding(ProfilesBinding::bind)
    private val viewModel: ProfilesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backArrow(binding.profilesToolbar)

        // handOfDrive is read once, when the adapter is built.
        val adapter = ProfileAdapter(viewModel.handOfDrive)
        adapter.setItemClickListener { item, _ ->
            findNavController().navigate(R.id.action_profilesFragment_to_profileOptionsFragment,
                Bundle().apply { putInt("ProfileID", item.id) })
        }
        binding.profilesRecyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // on the new view.
        viewModel.profileItems.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.canCreateProfile.observe(viewLifecycleOwner) { binding.profilesCreateProfile.visibility = if (it) View.VISIBLE else View.GONE }
    }
}

/** The toolbar's tinted back arrow, which goes up. */
internal fun Fragment.backArrow(toolbar: Toolbar) {
    // getDrawable can return null, in which case the toolbar gets no navigation icon; otherwise
    // the arrow is tinted from the themeOnSurface attribute.
    toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_white_24dp)
        ?.let { ThemeUtilsKt.tintAttr(it, requireContext(), R.attr.themeOnSurface) }
    toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
}
