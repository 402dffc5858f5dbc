/*
 * The title and text are carried in the fragment's arguments, which show() fills and onViewCreated
 * reads back, so a sheet that the system recreates still has both.
 */
package common

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.binding.GenericTextBinding
import app.ui.base.ThemedBottomSheetFragment
import com.prireto.landrover.incar.controller.R

/**
 * A sheet with a legal text (terms and conditions, privacy policy) under its title.
 */
class LegalDialog : ThemedBottomSheetFragment(R.layout.bottom_sheet_generic_text) {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = GenericTextBinding.bind(view)
		binding.header.setTitle(requireArguments().getString(TITLE))
		binding.content.text = requireArguments().getString(TEXT)
	}

	companion object {
		private const val TITLE = "title"
		private const val TEXT = "text"

		fun show(fragmentManager: FragmentManager, title: String, text: String) =
			LegalDialog().apply { arguments = bundleOf(TITLE to title, TEXT to text) }.show(fragmentManager, "LegalDialog")
	}
}
