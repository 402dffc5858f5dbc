package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.compat.ViewModelCompat
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Koin's view model of [clazz] kept by [owner], in the non-delegate form with the owner first. */
fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    ViewModelCompat.getViewModel(lazyOf(owner), clazz.java, qualifier, parameters)

/** The same, called on the owner (a fragment): Koin's view model of [clazz] that the owner keeps. */
@JvmName("getOwnedViewModel")
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
    getViewModel(this, qualifier, clazz, parameters)
