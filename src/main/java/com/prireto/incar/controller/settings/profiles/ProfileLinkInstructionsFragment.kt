package com.prireto.incar.controller.settings.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.prireto.landrover.incar.controller.R

/** Shown when a profile that is not linked to an account is to be synced: how to link it in the vehicle. */
class ProfileLinkInstructionsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.spacing_normal)
            setPadding(padding, padding, padding, padding)
            setText(R.string.profile_link_instructions)
        }
}
