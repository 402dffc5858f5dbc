@file:JvmName("CoreExtensionsKt")

package app.core

import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The Kotlin forms of the Java helpers FlowExtensionsKt, BooleanKt and SeatFlowKt, as Kotlin callers use them.
 */

fun <T> createSharedFlow(initialValue: T): MutableSharedFlow<T> = FlowExtensionsKt.createSharedFlow(initialValue)

fun <T> MutableSharedFlow<T>.emitLatest(): Boolean = FlowExtensionsKt.emitLatest(this)

fun Boolean?.isTrue(): Boolean = BooleanKt.isTrue(this)

fun Boolean?.isNotTrue(): Boolean = BooleanKt.isNotTrue(this)

fun Boolean?.isFalse(): Boolean = BooleanKt.isFalse(this)

fun <T> SeatFlows<T>.flowForSeat(seat: Seat): Flow<T> = SeatFlowKt.flowForSeat(this, seat)
