/*
 * Turns an interrupted vehicle session into a return to onboarding. register() launches collection
 * of observeState() in the given scope and hands each state to the private collector. The
 * collector acts only on Interrupted states: it finishes every tracked activity and starts
 * onboarding from the current one, through launchOnboarding, which reads the state again to pick
 * the entry point.
 */
package app.sessionstop

import android.content.Context
import com.prireto.incar.controller.onboarding.OnboardingActivity
import com.prireto.incar.controller.onboarding.OnboardingEntryPoint
import jlr.api.incar.error.SessionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import session.VehicleStateSource
import session.VehicleStateSource.VehicleState
import session.getState

/**
 * SessionStoppedBehaviour is responsible to react to session stop events.
 *
 * It finishes all registered activities and launches the Onboarding
 * from the current one.
 */
class SessionStoppedBehaviour(
    private val coroutineScope: CoroutineScope,
    private val activityRegister: ActivityTracker,
    private val sessionUseCase: VehicleStateSource
) {

    /**
     * Launches the onboarding.
     */
    private fun launchOnboarding(context: Context) {
        // Null when the state read now is not Interrupted, and that null is passed on to start.
        val entryPoint = (sessionUseCase.getState() as? VehicleState.Interrupted)
            ?.let {
                // Two specific errors get their own entry point; any other exception maps to
                // ConnectionError.
                when (it.exception) {
                    SessionError.SessionStoppedByIVI -> OnboardingEntryPoint.StoppedByIVI
                    SessionError.DeviceDeleted -> OnboardingEntryPoint.DeviceDeleted
                    else -> OnboardingEntryPoint.ConnectionError
                }
            }
        OnboardingActivity.start(context, entryPoint)
    }

    /**
     * Start observing session stops.
     */
    fun register() {
        // Calling register() twice starts two collectors, and each one reacts to every
        // interruption.
        coroutineScope.launch {
            sessionUseCase
                .observeState()
                .collect(SessionStateCollector(this@SessionStoppedBehaviour))
        }
    }

    /**
     * Collects session state update and decide how to navigate through the
     * application activities.
     */
    private class SessionStateCollector(private val behaviour: SessionStoppedBehaviour) : FlowCollector<VehicleState> {

        override suspend fun emit(value: VehicleState) {
            // All other states are ignored.
            if (value !is VehicleState.Interrupted) return

            val activity = behaviour.activityRegister.findCurrentActivity()

            behaviour.activityRegister.forEachActivity { registeredActivity ->
                if (registeredActivity == activity) {
                    // Onboarding is started before this activity is finished.
                    behaviour.launchOnboarding(registeredActivity)
                }
                // Every activity, including the current one, is finished.
                registeredActivity.finish()
            }
        }
    }
}
