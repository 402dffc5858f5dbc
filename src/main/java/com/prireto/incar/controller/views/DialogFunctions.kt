package com.prireto.incar.controller.views

import android.view.View
import com.prireto.landrover.incar.controller.R

/**
 * The dialog helpers of DialogsKt under the names and forms that Kotlin screens call.
 */

fun reportException(exception: Exception, view: View) = DialogsKt.reportException(exception, view)

@JvmName("reportExceptionFrom")
fun Exception.reportException(view: View) = DialogsKt.reportException(this, view)

fun makeSnackbar(view: View, res: Int = R.string.error_communication_error) = DialogsKt.makeSnackbar(view, res)

fun createSnackbar(view: View, res: Int = R.string.error_communication_error) = DialogsKt.makeSnackbar(view, res)

fun makePlainSnackbar(view: View, res: Int) = DialogsKt.makePlainSnackbar(view, res)
