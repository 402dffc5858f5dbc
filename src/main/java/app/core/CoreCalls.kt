@file:JvmName("CoreCallsKt")

package app.core

import kotlinx.coroutines.flow.SharedFlow

/*
 * The Java helpers BooleanKt and FlowExtensionsKt in the call form that some Kotlin callers use: isTrue(x).
 */

fun isTrue(value: Boolean?): Boolean = BooleanKt.isTrue(value)

fun <T> lastValueOf(flow: SharedFlow<T>): T = FlowExtensionsKt.lastValueOf(flow)
