/*
 * Drives the QR-code pairing screen. Scanned text is parsed, then the app registers with the
 * vehicle, either through the code's hotspot credentials or directly, and then starts a session.
 * Each outcome is mapped to a ConnectionState and emitted on screenState, while loading, scanning
 * and view mode are exposed as their own LiveData. One failure counter is shared by parse errors
 * and generic registration failures. It chooses between Searching and Pairing, and between the
 * failed and max-attempts analytics events, until resetRetryCount clears it. A delayed runnable on
 * bridaLiaHandler switches the view to Peek mode unless a scan arrives first or the ViewModel is
 * cleared.
 */
package app.connection.state

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Result
import app.incar.connection.AuthFailure
import app.incar.connection.AuthenticationRepository
import com.prireto.incar.controller.onboarding.OnboardingMode
import app.analytics.OnboardingCommands
import jlr.api.incar.error.Error
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.QRCode
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.launch
import logging.Logger
import session.Hotspot
import session.RegistrationDetails
import session.Vehicle
import session.VehicleStateSource
import app.settings.UserPreferences
import analytics.Analytics
import util.QrParser
import util.setLiveValue

class OnboardingViewModel @JvmOverloads constructor(
    private val preferences: UserPreferences,
    private val analytics: Analytics,
    private val authenticationUseCase: AuthenticationRepository,
    private val sessionUseCase: VehicleStateSource,
    private val qrParser: QrParser = QrParser,
    private val bridaLiaHandler: Handler = Handler(),
) : ViewModel() {

    private val isLoading = MutableLiveData<Boolean>()
    private val isScanning = SingleEventLiveData<Boolean>()
    /**
     * The value is read from preferences once, at construction; markOnboardingSeen later writes
     * true to both the preference and this LiveData.
     */
    val showOnboarding: LiveData<Boolean> = MutableLiveData(preferences.termsAccepted)

    val screenState: LiveData<ConnectionState> = SingleEventLiveData()
    val viewModeObservable = SingleEventLiveData<OnboardingMode>()

    val loading: LiveData<Boolean>
        get() = isLoading

    val scanning: LiveData<Boolean>
        get() = isScanning

    /**
     * The same Runnable instance is kept so that removeCallbacks in cancelPendingPeek removes
     * exactly what schedulePeek posted.
     */
    private val peekRunnable = Runnable { applyPeekMode() }
    /**
     * Counts failed scan and registration attempts and is only set back to zero by
     * resetRetryCount; five or more counts as max retries reached.
     */
    private var failureCount = 0

    init {
        // The first-run event is tracked once, because the flag is cleared straight away and later
        // constructions skip this block.
        if (preferences.isFirstRun) {
            analytics.track(OnboardingCommands.instance.firstRunEvent)
            preferences.isFirstRun = false
        }
    }

    /**
     * Reads the current value of the saved-devices LiveData, so the result reflects only what it
     * holds at call time.
     */
    fun hasSavedDevices() = authenticationUseCase.getSavedDevices().value.isNotEmpty()

    fun trackNavigation() {
        analytics.track(OnboardingCommands.instance.openQrScannerEvent)
    }

    fun setScanning(state: Boolean) {
        isScanning.setLiveValue(state)
    }

    fun updateScanning(state: Boolean) {
        // The camera-permission event records the granted state before the scanning LiveData is
        // updated.
        analytics.track(OnboardingCommands.instance.cameraPermissionEvent(state))
        setScanning(state)
    }

    fun setLoading(loading: Boolean) {
        isLoading.setLiveValue(loading)
        // The loading event is tracked on every call, whether loading is being set to true or to
        // false.
        analytics.track(OnboardingCommands.instance.loadingEvent)
    }

    fun setViewMode(viewMode: OnboardingMode) {
        viewModeObservable.setValue(viewMode)
    }

    fun onQrCodeScanned(rawQrCodeText: String) {
        // A scan removes any pending peek, so Peek mode is not applied after a code has already
        // been read.
        cancelPendingPeek()
        try {
            // Parse failures throw IllegalArgumentException, which the catch below treats as a
            // retry attempt.
            val qrCode = qrParser.parse(rawQrCodeText)

            // Version One codes end here with Reconnecting: no registration is attempted and
            // failureCount does not change.
            if (qrCode.serviceApiVersion == ApiVersion.One) {
                screenState.setLiveValue(ConnectionState.Reconnecting)
                return
            }

            Logger.info("QR Code Successfully Scanned")
            analytics.track(OnboardingCommands.instance.qrScanSuccessEvent)

            // Registration and session start are suspend calls in viewModelScope, so they are
            // cancelled if the ViewModel is cleared; Disconnected is emitted before either call.
            viewModelScope.launch {
                screenState.setLiveValue(ConnectionState.Disconnected)

                // With network credentials, a null SSID or password becomes an empty string before
                // the Hotspot is built.
                if (qrCode.hasNetworkCredentials) {
                    Logger.info("QR Code has network info, attempting to connect to WiFi network")
                    handleAndStartSession(
                        qrCode,
                        authenticationUseCase.registerWithNetwork(
                            Hotspot(
                                qrCode.networkSsid ?: "",
                                qrCode.networkPassword ?: "",
                            ), RegistrationDetails(
                                qrCode.serviceFingerprint,
                                qrCode.servicePassword,
                                qrCode.networkIp,
                                qrCode.serviceApiVersion
                            )
                        )
                    )
                } else {
                    Logger.info("no network info in QR Code has network info, attempting to connect to vehicle")
                    handleAndStartSession(
                        qrCode,
                        authenticationUseCase.registerVehicle(
                            RegistrationDetails(
                                qrCode.serviceFingerprint,
                                qrCode.servicePassword,
                                qrCode.networkIp,
                                qrCode.serviceApiVersion
                            )
                        )
                    )
                }
            }
        } catch (e: IllegalArgumentException) {
            // The counter is incremented before reporting, so the report sees the new count; on
            // the fifth failure the state is Pairing and the max-attempts event is tracked.
            onRetryAttempt()
            reportSessionError(e.localizedMessage)
        }
    }

    fun cancelSession() {
        viewModelScope.launch { sessionUseCase.refresh() }
    }

    fun setOnboardingComplete(analyticsEnabled: Boolean) {
        preferences.analyticsEnabled = analyticsEnabled
    }

    fun markOnboardingSeen() {
        preferences.termsAccepted = true
        showOnboarding.setLiveValue(true)
    }

    /**
     * On success the session starts with the vehicle's id, or an empty id when the value is null.
     * On failure the error text is reported once. GenericFailure then also counts a retry and
     * reports again with the default message, while every other error maps to a state without
     * touching failureCount.
     */
    private suspend fun handleAndStartSession(qrCode: QRCode, authResult: Result<Vehicle?>) {
        when (authResult) {
            is Result.Success -> startSession(authResult.value?.id ?: "")
            is Result.Failure -> {
                Logger.error("Error Registering ${authResult.error}")
                reportSessionError(authResult.error.toString())

                when (authResult.error) {
                    AuthFailure.GenericFailure -> {
                        onRetryAttempt()
                        reportSessionError()
                    }

                    else -> {
                        // VersionUnknown becomes TimedOut, WifiDisabled becomes Connecting,
                        // Connection becomes Initializing, and WifiNetworkFailed carries the
                        // code's SSID and password; anything else becomes Idle.
                        screenState.setLiveValue(
                            when (authResult.error) {
                                AuthFailure.VersionUnknown -> ConnectionState.TimedOut
                                Error.WifiDisabled -> ConnectionState.Connecting
                                Error.Connection -> ConnectionState.Initializing
                                Error.WifiNetworkFailed -> ConnectionState.WiFiConnectionFailed(
                                    qrCode.networkSsid,
                                    qrCode.networkPassword
                                )
                                else -> ConnectionState.Idle
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Session failures are mapped to a state but, unlike registration failures, never increment
     * failureCount.
     */
    private suspend fun startSession(vehicleId: String) {
        when (val session = sessionUseCase.connectVehicle(vehicleId)) {
            is Result.Success -> {
                screenState.setLiveValue(ConnectionState.Connected(session.value?.id ?: ""))
                analytics.track(OnboardingCommands.instance.qrScanConnectedEvent)
            }

            is Result.Failure -> {
                Logger.error("Error Starting Session ${session.error}")
                reportSessionError(session.error.toString())

                screenState.setLiveValue(
                    when (session.error) {
                        Error.WifiDisabled -> ConnectionState.Connecting
                        Error.Connection -> ConnectionState.Initializing
                        else -> ConnectionState.Idle
                    }
                )
            }
        }
    }

    private fun applyPeekMode() {
        setViewMode(OnboardingMode.Peek)
    }

    fun schedulePeek() {
        // After ConnectionTimeouts.timeoutMillis the handler runs applyPeekMode, which sets the
        // view mode to Peek.
        bridaLiaHandler.postDelayed(peekRunnable, ConnectionTimeouts.timeoutMillis)
    }

    private fun cancelPendingPeek() {
        bridaLiaHandler.removeCallbacks(peekRunnable)
    }

    /**
     * Once max retries is reached, the max-attempts event replaces the failed event and the
     * message is dropped; a null message is reported as "Unknown Error".
     */
    private fun reportSessionError(message: String? = null) {
        when {
            isMaxRetriesReached() -> analytics.track(OnboardingCommands.instance.qrScanMaxAttemptsEvent)
            else -> analytics.track(
                OnboardingCommands.instance.qrScanFailedEvent(
                    message ?: "Unknown Error"
                )
            )
        }
    }

    /**
     * With a threshold of five, failures one to four give Searching and the fifth onward gives
     * Pairing.
     */
    private fun isMaxRetriesReached(): Boolean = failureCount >= 5

    private fun onRetryAttempt() {
        failureCount += 1
        screenState.setLiveValue(
            if (isMaxRetriesReached()) {
                ConnectionState.Pairing
            } else ConnectionState.Searching
        )
    }

    fun resetRetryCount() {
        failureCount = 0
    }

    /** The scanner's name for [schedulePeek]: the camera runs, and the help sheet peeks if no code is read. */
    fun onCameraReady() = schedulePeek()

    /** The scanner's name for [resetRetryCount]. */
    fun resetScan() = resetRetryCount()

    override fun onCleared() {
        // Removes the pending peek so the runnable cannot fire after the ViewModel has been
        // cleared.
        cancelPendingPeek()
        super.onCleared()
    }
}
