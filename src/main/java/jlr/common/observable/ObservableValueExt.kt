@file:JvmName("ObservableValueExt")

package jlr.common.observable

/** Subscribes [observer] without a replay of the current value (the Kotlin default form). */
fun <T> ObservableValue<T>.subscribe(observer: ValueObserver<T>) = subscribe(observer, false)
