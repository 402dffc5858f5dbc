/*
 * Shows the in-car audio controls as a bottom sheet that opens full height and expanded, wiring
 * its buttons, source picker and volume picker to MediaAudioViewModel. onViewCreated registers
 * every observer and click listener against viewLifecycleOwner, so the views follow the view
 * model's LiveData while the view exists and user actions go back through view-model calls. The
 * source picker is a focusable PopupWindow built on first tap, holding a RecyclerView that shares
 * one SourceListAdapter with the sources observer. The volume picker's value flow is collected in
 * the view lifecycle scope to update the speaker icon and forward each value to setVolume.
 */
package com.prireto.incar.controller.feature.media

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.ui.base.ThemedBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.MediaControlsBinding
import app.binding.PopupMediaSourcesBinding
import com.prireto.incar.controller.views.reportException
import com.prireto.landrover.incar.controller.R
import app.core.isFalse
import extensions.viewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.feature.media.MediaAudioViewModel
import app.feature.media.SourceListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.media.Repeat

class MediaAudioBottomSheetFragment : ThemedBottomSheetFragment(R.layout.fragment_media) {

    /**
     * Bound to the layout this fragment inflates, so it may only be read between onViewCreated and
     * the view's destruction.
     */
    private val binding: MediaControlsBinding by viewBinding(MediaControlsBinding::bind)

    /**
     * Lazy because creation reads mediaSourcePicker.width, which is only real after layout; the
     * first tap on the picker builds it and later taps reuse the same window.
     */
    private val popupWindow: PopupWindow by lazy { createPopupWindow() }
    private val viewModel: MediaAudioViewModel by viewModel()

    /**
     * Build the source picker dropdown for the bottom sheet to use.
     */
    private fun createSourceDropdown(): FrameLayout {
        // Inflated with no parent and attachToRoot false, since the PopupWindow supplies the
        // layout parameters for the content.
        return PopupMediaSourcesBinding.inflate(LayoutInflater.from(requireContext()), null, false).let { binding ->
            binding.recyclerView.adapter = sourceAdapter.apply {
                setItemClickListener {
                    viewModel.setSource(it)
                    popupWindow.dismiss()
                }
            }
            binding.root
        }
    }

    /**
     * Create and set up the source picker popup. This allows the user to select which audio source to use.
     */
    private fun createPopupWindow(): PopupWindow {
        // The popup width is the picker's width when the popup is built, its height wraps the
        // list, and focusable true lets it take touches and the back key.
        return PopupWindow(
            createSourceDropdown(),
            binding.mediaSourcePicker.width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_dropdown_picker_foreground)
            )

            // Touches outside the popup dismiss it, matching the dismiss done after a source is
            // chosen.
            isOutsideTouchable = true
        }
    }

    private fun setupControls() {
        binding.mediaShuffle.setOnClickListener { viewModel.toggleShuffle() }
        binding.mediaRepeat.setOnClickListener { viewModel.cycleRepeatMode() }
        binding.mediaNext.setOnClickListener { viewModel.skipToNext() }
        binding.mediaPrevious.setOnClickListener { viewModel.skipToPrevious() }
        binding.mediaPlayPause.setOnClickListener {
            // The icon is set here at once, before the view-model call; the muted observer in
            // setupPlayPause sets it again whenever that value changes.
            if (viewModel.muted.value.isFalse()) {
                binding.mediaPlayPause.setImageResource(R.drawable.ic_pause_white_56dp)
                viewModel.play()
            } else {
                binding.mediaPlayPause.setImageResource(R.drawable.ic_play_white_56dp)
                viewModel.pause()
            }
        }
    }

    private fun setupSourcePicker() {
        binding.mediaSourcePicker.setOnClickListener {
            // The check keeps a tap on the picker from showing the popup again while it is already
            // open.
            if (!popupWindow.isShowing) {
                // The negative y offset moves the popup up by the picker's height, so with a 48 px
                // picker the dropdown starts at the picker's top edge and covers it instead of
                // opening below it.
                popupWindow.showAsDropDown(binding.mediaSourcePicker, 0, -binding.mediaSourcePicker.height)
            }
        }
    }

    private fun observeErrors() {
        viewModel.error.observe(viewLifecycleOwner) {
            // Each error from the view model is reported with the parent of this fragment's root
            // view as the anchor.
            it.reportException(view?.parent as View)
        }
    }

    private fun observeMuteToggle() {
        // One powerOn value drives both the header power switch and whether the volume picker's
        // controls are enabled.
        viewModel.powerOn.observe(viewLifecycleOwner) {
            binding.mediaHeader.powerButton.isChecked = it
            binding.mediaVolumePicker.setPickerControlsEnabled(it)
        }

        // The switch's checked state is inverted before it reaches the view model, so checking the
        // power switch calls setMuteEnabled(false).
        binding.mediaHeader.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setMuteEnabled(!isChecked)
        }
    }

    /**
     * Created with the fragment rather than the view, so the popup and the sources observer always
     * share this single instance.
     */
    private val sourceAdapter = SourceListAdapter()

    private fun observeMediaInfo() {
        viewModel.sources.observe(viewLifecycleOwner) {
            // The list is replaced wholesale and fully redrawn on each emission; an empty list
            // leaves the popup with no rows.
            sourceAdapter.items.apply {
                clear()
                addAll(it)
                sourceAdapter.notifyDataSetChanged()
            }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.mediaPlayingTitle.apply {
                text = it
                // The spoken description wraps the title in a string resource, and the artist and
                // album below follow the same pattern.
                contentDescription = getString(R.string.accessibility_media_current_playback, it)
            }
        }

        viewModel.artist.observe(viewLifecycleOwner) {
            binding.mediaPlayingArtist.apply {
                text = it
                contentDescription = getString(R.string.accessibility_media_current_artist, it)
            }
        }

        viewModel.album.observe(viewLifecycleOwner) {
            binding.mediaPlayingAlbum.apply {
                text = it
                contentDescription = getString(R.string.accessibility_media_current_album, it)
            }
        }

        viewModel.repeatEnabled.observe(viewLifecycleOwner) {
            binding.mediaPrevious.isEnabled = it
        }

        viewModel.shuffleEnabled.observe(viewLifecycleOwner) {
            binding.mediaNext.isEnabled = it
        }

        viewModel.sourceState.observe(viewLifecycleOwner) {
            // Only the TuneIn state gets skip forward and back icons; every other source state
            // gets next and previous icons.
            if (it is MediaAudioViewModel.SourceState.TuneIn) {
                binding.mediaNext.setImageResource(R.drawable.ic_skip_forward_white_56dp)
                binding.mediaPrevious.setImageResource(R.drawable.ic_skip_back_white_56dp)
            } else {
                binding.mediaNext.setImageResource(R.drawable.ic_next_white_56dp)
                binding.mediaPrevious.setImageResource(R.drawable.ic_previous_white_56dp)
            }
        }
    }

    private fun setupPlayPause() {
        // Starts checked until muteAvailable first emits and sets both checked and enabled from
        // its value.
        binding.mediaPlayPause.isChecked = true
        viewModel.muteAvailable.observe(viewLifecycleOwner) {
            binding.mediaPlayPause.isChecked = it
            binding.mediaPlayPause.isEnabled = it
        }

        viewModel.muted.observe(viewLifecycleOwner) {
            binding.mediaPlayPause.setImageResource(
                if (it) R.drawable.ic_pause_white_56dp else R.drawable.ic_play_white_56dp
            )
        }
    }

    private fun observeMuteEnabled() {
        viewModel.muteEnabled.observe(viewLifecycleOwner) {
            binding.mediaSourcePicker.isEnabled = it
            binding.mediaVolumePicker.isEnabled = it
        }
    }

    private fun observeRepeat() {
        viewModel.repeatMode.observe(viewLifecycleOwner) {
            // Checked for any mode but Off, and only One gets the repeat-once icon, so All and Off
            // share the plain icon.
            binding.mediaRepeat.isChecked = (it != Repeat.RepeatMode.Off)
            binding.mediaRepeat.setImageResource(
                if (it == Repeat.RepeatMode.One) {
                    R.drawable.ic_repeat_once_white_56dp
                } else {
                    R.drawable.ic_repeat_white_56dp
                }
            )
        }

        viewModel.canSkipNext.observe(viewLifecycleOwner) {
            binding.mediaRepeat.isEnabled = it
            // Reads repeatMode's current value at this moment, so the button is checked only while
            // it is enabled and the mode is not Off.
            binding.mediaRepeat.isChecked =
                (it && viewModel.repeatMode.value != Repeat.RepeatMode.Off)
        }
    }

    private fun observeShuffle() {
        viewModel.playing.observe(viewLifecycleOwner) {
            binding.mediaShuffle.isChecked = it
        }

        viewModel.pausable.observe(viewLifecycleOwner) {
            binding.mediaShuffle.isEnabled = it
        }
    }

    private fun observeSelectedSource() {
        viewModel.selectedSource.observe(viewLifecycleOwner) {
            // The selected source supplies both the large icon and the label, which needs a
            // context to resolve.
            binding.mediaSourceIcon.setImageResource(it.largeIconRes)

            binding.mediaSourcePicker.apply {
                text = it.label.resolve(requireContext())
                // Uses the label text just set, so the spoken description always matches the
                // visible label.
                contentDescription = getString(R.string.accessibility_media_source, text)
            }
        }
    }

    private fun setupVolumePicker() {
        binding.mediaVolumePicker.apply {
            // Enabled up front; the muteEnabled observer can later turn it off.
            isEnabled = true
        }

        viewModel.position.observe(viewLifecycleOwner) {
            // Every position emission becomes the picker's maximum value.
            binding.mediaVolumePicker.max = it
        }

        // Launched in the view lifecycle scope, so the collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.mediaVolumePicker.values.onEach {
                // onEach runs before collect for each value; for example 35 falls in 31..40 and
                // shows the second speaker icon, while values above 60 or below 0 leave the
                // current icon unchanged.
                when (it) {
                    in 0..30 -> binding.mediaVolumePicker.setImageResource(R.drawable.ic_speaker_1_white_32dp)
                    in 31..40 -> binding.mediaVolumePicker.setImageResource(R.drawable.ic_speaker_2_white_32dp)
                    in 41..60 -> binding.mediaVolumePicker.setImageResource(R.drawable.ic_speaker_3_white_32dp)
                    else -> {}
                }
            }.collect {
                // Every value the picker emits is forwarded to the view model, including values
                // that left the icon unchanged.
                viewModel.setVolume(it)
            }
        }

        // Captured per view creation, so only the first volume after the view is created goes
        // through setValue and all later ones go through postValue.
        var animated = false
        viewModel.volume.observe(viewLifecycleOwner) {
            if (!animated) {
                animated = true
                binding.mediaVolumePicker.setValue(it)
            } else {
                binding.mediaVolumePicker.postValue(it)
            }

            // Built from the current value and the picker's max; with volume 20 and max 40 both
            // numbers are passed as strings to the format.
            binding.mediaVolumePicker.contentDescription =
                getString(R.string.accessibility_media_volume, it.toString(), binding.mediaVolumePicker.max.toString())
        }
    }

    /**
     * All observers here use viewLifecycleOwner, so they are dropped when the view is destroyed
     * and registered again by the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeMuteToggle()
        setupSourcePicker()
        observeSelectedSource()
        observeMediaInfo()
        setupControls()
        setupVolumePicker()
        observeRepeat()
        observeShuffle()
        setupPlayPause()
        observeErrors()
        observeMuteEnabled()
    }

    /**
     * The sheet is sized and expanded in the show listener because the Material sheet container
     * can only be found once the dialog is showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                findViewById<View>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).apply {
                        // Setting the container to match its parent, then forcing STATE_EXPANDED,
                        // makes the sheet open at full height instead of its default peek height.
                        it.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }
}
