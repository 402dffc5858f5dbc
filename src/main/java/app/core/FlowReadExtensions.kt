@file:JvmName("FlowReadExtensionsKt")

package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/*
 * More Kotlin forms of the Java helpers FlowExtensionsKt and SeatFlowKt, as Kotlin callers use them.
 */

fun <T> SharedFlow<T>.lastValueOf(): T = FlowExtensionsKt.lastValueOf(this)

fun <T> SeatFlows<T>.mergeSeats(): Flow<T> = SeatFlowKt.mergeSeats(this)
