/*
 * Pages through a pager-backed list with previous and next buttons and reports the chosen page to
 * onItemSelectedListener. Styling and the disabled-state options come from XML attributes read
 * once at construction. After that the view starts disabled, showing the unavailable view instead
 * of the pager. Button clicks move position, extend a one-second press window and notify the
 * listener, while postPosition applies outside values only once that window has passed. Button
 * enabled states are recomputed on a posted pass whenever the position, the enabled flag or
 * buttonsEnabled changes.
 */
package com.prireto.incar.controller.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselBinding
import extensions.disableOverscroll
import com.prireto.landrover.incar.controller.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HorizontalPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // <editor-fold desc="Members and properties">

    companion object {
        /**
         * Hold-off in milliseconds after a button click before postPosition may move the page.
         */
        private const val PRESS_TIME_BUFFER = 1000L
    }

    private var lastPressTime = 0L

    private val binding: CarouselBinding by lazy {
        CarouselBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Stays false until the first valid position is set, so the first jump is never animated.
     */
    private var positioned = false
    private var animateScroll = true
    private var disabledText: String? = null
    private var buttonsEnabled = true

    private val scope = CoroutineScope(Dispatchers.Main)
    private var postJob: Job? = null

    /** Returns the current page (or position) */
    var position: Int
        get() = binding.viewPager.currentItem
        set(value) {
            val adapter = binding.viewPager.adapter

            // Out-of-range values and a missing adapter are ignored: with 4 items, setting 4 or -1
            // leaves the page unchanged.
            if (adapter != null && value >= 0 && value < adapter.itemCount) {
                // Animates only after the first placement, and only when the animateScroll
                // attribute allows it.
                binding.viewPager.setCurrentItem(
                    value,
                    positioned && animateScroll
                )
                positioned = true

                refreshButtonStates()
            }
        }

    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        set(value) {
            // Hands the adapter to the pager; the current page is not reset here.
            binding.viewPager.adapter = value
            field = value
        }

    var onItemSelectedListener: ((Int) -> Unit)? = null

    // </editor-fold>

    init {
        // Both helpers read from the array before it is recycled, since a TypedArray must not be
        // read after recycle.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HorizontalPickerView)
        applyIconAttributes(styledAttributes)
        applyTextAttributes(styledAttributes)
        styledAttributes.recycle()

        // disable buttons by default
        bindButtonClicks()
        // Goes through the overridden setEnabled, so the unavailable view shows and both buttons
        // stay disabled until a caller enables the view.
        isEnabled = false

        requireNotNull(disabledText) { "Numeric Picker must have disabled string" }
    }

    // <editor-fold desc="Private methods">

    private fun applyIconAttributes(styledAttributes: TypedArray) {

        // set previous button styling
        binding.previousButton.apply {
            // Each attribute falls back to a default resource when XML does not set it.
            imageTintList = resources.getColorStateList(
                styledAttributes.getResourceId(
                    R.styleable.HorizontalPickerView_previousIconTint,
                    R.drawable.tint_chevron
                ),
                null
            )

            setImageResource(
                styledAttributes.getResourceId(
                    R.styleable.HorizontalPickerView_previousIconSrc,
                    R.drawable.ic_chevron_left_white_56dp
                )
            )

            setBackgroundResource(
                styledAttributes.getResourceId(
                    R.styleable.HorizontalPickerView_iconBackground,
                    R.drawable.selector_chevron
                )
            )
        }

        // set next button styling
        binding.nextButton.apply {
            imageTintList = resources.getColorStateList(
                styledAttributes.getResourceId(
                    R.styleable.HorizontalPickerView_nextIconTint,
                    R.drawable.tint_chevron
                ),
                null
            )

            setImageResource(
                styledAttributes.getResourceId(
                    R.styleable.HorizontalPickerView_nextIconSrc,
                    R.drawable.ic_chevron_right_white_56dp
                )
            )

            // Both buttons read the same iconBackground attribute.
            setBackgroundResource(
                styledAttributes.getResourceId(
                    R.styleable.HorizontalPickerView_iconBackground,
                    R.drawable.selector_chevron
                )
            )
        }
    }

    private fun applyTextAttributes(styledAttributes: TypedArray) {
        // Falls back to the general dash string when the attribute is missing.
        disabledText = styledAttributes.getString(R.styleable.HorizontalPickerView_disabledText)
            ?: resources.getString(R.string.general_symbol_dash)

        animateScroll = styledAttributes.getBoolean(
            R.styleable.HorizontalPickerView_animateScroll,
            true
        )

        binding.viewPager.apply {
            // User input on the pager is off, so pages change only through position.
            isUserInputEnabled = false
            disableOverscroll()
        }
    }

    private fun extendPressWindow() {
        lastPressTime = System.currentTimeMillis() + PRESS_TIME_BUFFER
        postJob?.cancel()
    }

    private fun refreshButtonStates() {
        // Both updates are posted to run later on the main thread, not inside this call.
        binding.nextButton.post {
            updateNextButton()
        }

        binding.previousButton.post {
            updatePrevButton()
        }
    }

    private fun updateNextButton() {
        binding.nextButton.isEnabled = if (buttonsEnabled && isEnabled) {
            val currentPosition = position
            val itemCount = binding.viewPager.adapter?.itemCount
            // With 5 items, position 4 disables next; with no adapter, next stays enabled whenever
            // the view and buttons are enabled.
            itemCount == null || currentPosition != itemCount - 1
        } else {
            false
        }
    }

    private fun updatePrevButton() {
        // Disabled on the first page, or whenever the view or the buttons are disabled.
        binding.previousButton.isEnabled = buttonsEnabled
                && isEnabled
                && position != 0
    }

    private fun bindButtonClicks() {
        binding.nextButton.setOnClickListener { onNextClick(it) }
        binding.previousButton.setOnClickListener { onPrevClick(it) }
    }

    private fun onNextClick(view: View) {
        // Uses the setter, so at the last page the step is ignored and the listener still receives
        // the unchanged position.
        position++
        extendPressWindow()

        onItemSelectedListener?.invoke(position)
    }

    private fun onPrevClick(view: View) {
        // At page 0 the setter ignores -1, and the listener receives 0.
        position--
        extendPressWindow()

        onItemSelectedListener?.invoke(position)
    }

    //</editor-fold>

    // <editor-fold desc="Public methods">

    fun postPosition(pageIndex: Int) {
        // Only the latest posted page is kept; a click during the wait cancels it through
        // extendPressWindow.
        postJob?.cancel()
        postJob = scope.launch(block = {

            if (lastPressTime > System.currentTimeMillis()) {
                // Example: a page posted 400 ms after a click waits the remaining 600 ms before
                // moving.
                val delayTime = lastPressTime - System.currentTimeMillis()
                delay(delayTime)
            }

            position = pageIndex
        })
    }

    /** The sheets' name for [postPosition]: shows the page of a value that the view model reports. */
    fun setSelectedPosition(pageIndex: Int) = postPosition(pageIndex)

    /** The sheets' form of setting [onItemSelectedListener]. */
    @JvmName("setOnItemSelectedListenerFrom")
    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        // The click handlers call this lambda with the position reached after the step.
        onItemSelectedListener = listener
    }

    // </editor-fold>

    // <editor-fold desc="Overriden methods">

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the pending post is cancelled; the scope itself remains usable after the view is
        // attached again.
        postJob?.cancel()
    }

    /** Handles enabling/disabling the button for the item picker and showing/hiding the
     * disabled view group
     * @param enabled The state the control should be */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Button states are recomputed against the new isEnabled.
        refreshButtonStates()

        binding.unavailableView.isVisible = !isEnabled
        // Made invisible rather than gone, so the pager keeps its layout space.
        binding.viewPager.isInvisible = !isEnabled
    }

    // </editor-fold>

    // <editor-fold desc="Public methods">

    fun setPickerButtonsEnabled(enable: Boolean) {
        // Combined with isEnabled and the current position when each button's state is set.
        buttonsEnabled = enable
        refreshButtonStates()
    }

    // </editor-fold>
}
