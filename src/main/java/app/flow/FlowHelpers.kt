@file:JvmName("FlowHelpersKt")

package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow that keeps the value it started from, so that [reset] can return to it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class InitialStateFlow<T>(val initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)

fun <T> mutableFlowOf(initial: T) = InitialStateFlow(initial)

fun <T> currentValue(flow: InitialStateFlow<T>): T = flow.value

/** Returns the flow to its initial value. */
fun <T> reset(flow: InitialStateFlow<T>) {
	flow.value = flow.initial
}
