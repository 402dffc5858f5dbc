@file:JvmName("BooleanExtensionsKt")

package util

import app.core.BooleanKt
import app.core.FlowExtensionsKt
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The Java helpers of app.core (BooleanKt, FlowExtensionsKt) in the property form that some Kotlin callers use.
 */

val Boolean?.isTrue: Boolean get() = BooleanKt.isTrue(this)

val Boolean?.isNotTrue: Boolean get() = BooleanKt.isNotTrue(this)

/** Delivers the latest value again, so that collectors hear of it after a failed command. */
fun <T> MutableSharedFlow<T>.reemit(): Boolean = FlowExtensionsKt.emitLatest(this)
