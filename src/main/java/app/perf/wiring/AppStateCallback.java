/*
 * Passes the callback a() straight on to the static ClimateDataSource.handleAppStateEvent and
 * keeps no state of its own.
 */
package app.perf.wiring;

import com.google.firebase.perf.application.a_2;

public final class AppStateCallback implements a_2.a_3 {
    @Override
    public void a() {
        ClimateDataSource.handleAppStateEvent();
    }
}
