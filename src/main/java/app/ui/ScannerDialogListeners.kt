package app.ui

import android.content.DialogInterface

// The names under which the QR scanner's dialogs hand an action to a button: each is DialogClickListener1.

class ScanFailedTryAgainListener(action: () -> Unit) : DialogInterface.OnClickListener by DialogClickListener1(action)

class ConnectDeviceTryAgainListener(action: () -> Unit) : DialogInterface.OnClickListener by DialogClickListener1(action)

class ConnectDeviceCancelListener(action: () -> Unit) : DialogInterface.OnClickListener by DialogClickListener1(action)

class UnknownErrorTryAgainListener(action: () -> Unit) : DialogInterface.OnClickListener by DialogClickListener1(action)

class UnknownErrorCancelListener(action: () -> Unit) : DialogInterface.OnClickListener by DialogClickListener1(action)
