/*
 * Shows an integer with a prefix and suffix between decrement and increment buttons, and publishes
 * each button-driven change on values. Taps and held presses both go through incrementBy or
 * decrementBy. These snap the value to step points within min and max, redraw the label through
 * applyValue, and emit the result on the main-thread scope. Each press pushes lastPressTime one
 * second ahead and cancels any pending postValue, so values pushed from outside wait until the
 * user has stopped pressing.
 */
package com.prireto.incar.controller.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NumberPickerBinding
import extensions.setEnabledState
import util.setEnabledWithAlpha
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class HorizontalNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // <editor-fold desc="Members and Properties">

    companion object {
        /**
         * Hold-off window in milliseconds after a press, during which postValue waits before
         * applying its value.
         */
        private const val PRESS_TIME_BUFFER = 1000L
        /**
         * Pause between repeats while a button is held, which gives about ten steps per second.
         */
        private const val REPEAT_DELAY = 100L
    }

    /**
     * Inflated on first use and attached to this view as its parent.
     */
    private val binding: NumberPickerBinding by lazy {
        NumberPickerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Runs on the main thread, so coroutines may touch views. Its coroutines are cancelled on
     * detach, and the scope stays usable after the view is attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Wall-clock time in milliseconds until which postValue waits; every press sets it to now plus
     * PRESS_TIME_BUFFER.
     */
    private var lastPressTime = 0L
    /**
     * Pending postValue coroutine; a new postValue or any press cancels it.
     */
    private var postJob: Job? = null
    private var currentValue = 0
    /**
     * Created with no replay, so a value emitted while nothing collects is not kept for later
     * collectors.
     */
    private val mutableValues = MutableSharedFlow<Int>()
    /**
     * The wanted state of both buttons; setEnabled copies it onto them.
     */
    private var controlsEnabled = false

    val values: Flow<Int>
        get() = mutableValues

    var min: Int = 0
    var max: Int = 100
    var step: Int = 5
    var prefix: String = ""
    var suffix: String = ""

    var isPickerControlsEnabled: Boolean
        /**
         * The getter is hidden from callers and throws if reached, so the property acts as
         * write-only.
         */
        @Deprecated("Property does not have a backing field", level = DeprecationLevel.HIDDEN)
        get() {
            error("reading write only property")
        }
        /** Enables or disables the increment and decrement buttons of the number picker */
        set(enabled) {
            controlsEnabled = enabled
            binding.numberPickerDecrement.isEnabled = enabled
            binding.numberPickerIncrement.isEnabled = enabled
        }

    // </editor-fold>

    init {
        // Listeners are attached on a later main-thread pass, not during construction.
        post {
            initClickListeners()
        }

        controlsEnabled = true
    }

    // <editor-fold desc="Private Methods">

    private fun initClickListeners() {
        attachPressListeners(binding.numberPickerIncrement) {
            incrementBy()
        }

        attachPressListeners(binding.numberPickerDecrement) {
            decrementBy()
        }
    }

    private fun resetPressTimer() {
        // Starts a new one-second hold-off and drops any pending postValue, so a value posted from
        // outside never overwrites a fresh press.
        lastPressTime = System.currentTimeMillis() + PRESS_TIME_BUFFER
        postJob?.cancel()
    }

    /**
     * handles setting up click listeners for the specified button
     * @param view the top level button view to be assigned listeners
     */
    private fun attachPressListeners(
        view: View,
        onPressedListener: (View) -> Unit
    ) {
        view.setOnClickListener {
            resetPressTimer()
            onPressedListener(it)
        }

        // A long press hands off to a repeating coroutine instead of a single step.
        view.setOnLongClickListener {
            handleLongPress(
                onPressedListener = onPressedListener,
                view = it
            )
        }
    }

    /**
     * Returns true so the long click counts as handled. The coroutine repeats the step every
     * REPEAT_DELAY ms while the view stays pressed, resetting the press timer on each round.
     */
    private fun handleLongPress(
        onPressedListener: (View) -> Unit,
        view: View
    ) = true.also {
        scope.launch(block = {
            while (view.isPressed) {
                resetPressTimer()
                onPressedListener(view)
                delay(REPEAT_DELAY)
            }
        })
    }

    /**
     * Stores the value even while disabled but only redraws the label when enabled; a later
     * setEnabled(true) shows the stored value.
     */
    private fun applyValue(newValue: Int) {
        currentValue = newValue

        if (isEnabled) {
            binding.value.text = "$prefix$currentValue$suffix"
        }
    }

    /**
     * Does nothing at or below min; the emitted value is whatever applyValue stored.
     */
    fun decrementBy(stepValue: Int = step) {
        if (currentValue > min) {
            // Gives a non-negative remainder even for negative values: 23 with step 5 gives 3, and
            // -3 gives 2. stepValue must not be zero, or the modulo throws.
            val valOverflow = ((currentValue % stepValue) + stepValue) % stepValue

            // Round an off-step value down to the previous step point
            if (valOverflow != 0) {
                // An off-step 23 with step 5 becomes 20, while an on-step 25 falls to the branch
                // below and also becomes 20.
                val oldValue = currentValue - valOverflow
                applyValue(oldValue.coerceAtLeast(min))
            } else {
                applyValue(currentValue.minus(stepValue).coerceAtLeast(min))
            }

            // emit can suspend until collectors take the value, so it runs in the scope rather
            // than in the click handler.
            scope.launch {
                mutableValues.emit(currentValue)
            }

        }
    }

    fun incrementBy(stepValue: Int = step) {
        if (currentValue < max) {
            val valueDifference = ((currentValue % stepValue) + stepValue) % stepValue
            // Distance to the next step point: 23 with step 5 adds 2 to reach 25, while 25 adds a
            // full 5 to reach 30, which is then capped at max.
            val valueToAdd = stepValue - valueDifference

            applyValue(currentValue.plus(valueToAdd).coerceAtMost(max))

            scope.launch {
                mutableValues.emit(currentValue)
            }
        }
    }

    /**
     * Sets the number picker's value once the window after the last button press has passed,
     * so a recent user press is not overwritten.
     */
    fun postValue(value: Int) {
        // Only the newest posted value survives.
        postJob?.cancel()
        // The posted value is applied without being emitted on values.
        postJob = scope.launch(block = {

            if (lastPressTime > System.currentTimeMillis()) {
                // Example: a value posted 300 ms after a press waits the remaining 700 ms, and a
                // press during that wait cancels this job.
                val delayTime = lastPressTime - System.currentTimeMillis()
                delay(delayTime)
            }

            applyValue(value)
        })
    }

    // </editor-fold>

    // <editor-fold desc="Overriden Methods">

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledState(enabled)

        // The buttons follow controlsEnabled, not the enabled argument, so disabling the picker
        // leaves them as the controls flag set them.
        binding.numberPickerDecrement.isEnabled = controlsEnabled
        binding.numberPickerIncrement.isEnabled = controlsEnabled
        binding.numberPickerImage.setEnabledWithAlpha(enabled)

        // While disabled, a dash replaces the value.
        binding.value.text = if (enabled) "$prefix$currentValue$suffix" else "-"
    }

    // </editor-fold>

    // <editor-fold desc="Public Methods">
    fun setImageResource(@DrawableRes resId: Int) {
        binding.numberPickerImage.setImageResource(resId)
    }

    fun setPickerControlEnabled(enabled: Boolean) {
        // Only stores the flag; the buttons pick it up on the next setEnabled call.
        controlsEnabled = enabled
    }

    /** The form in which Kotlin callers set isPickerControlsEnabled. */
    @JvmName("setPickerControlsEnabledFrom")
    fun setPickerControlsEnabled(enabled: Boolean) {
        // Goes through the property setter, which also updates both buttons at once.
        isPickerControlsEnabled = enabled
    }

    fun setValue(newValue: Int) {
        // Shows the value immediately, with no press hold-off and no emission on values.
        applyValue(newValue)
    }
    // </editor-fold>

}
