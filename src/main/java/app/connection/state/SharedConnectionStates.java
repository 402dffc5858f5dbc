package app.connection.state;

import app.connection.state.ConnectionState.Idle;
import app.connection.state.ConnectionState.Disconnected;
import app.connection.state.ConnectionState.Connecting;
import app.connection.state.ConnectionState.Searching;
import app.connection.state.ConnectionState.Pairing;
import app.connection.state.ConnectionState.Initializing;
import app.connection.state.ConnectionState.Reconnecting;
import app.connection.state.ConnectionState.TimedOut;

/**
 * The shared states, read where their names stand for the classes where nothing hides them (in ConnectionState, fields of the
 * same names do).
 */
final class SharedConnectionStates {
    static final Idle IDLE = Idle.INSTANCE;
    static final Disconnected DISCONNECTED = Disconnected.INSTANCE;
    static final Connecting CONNECTING = Connecting.INSTANCE;
    static final Searching SEARCHING = Searching.INSTANCE;
    static final Pairing PAIRING = Pairing.INSTANCE;
    static final Initializing INITIALIZING = Initializing.INSTANCE;
    static final Reconnecting RECONNECTING = Reconnecting.INSTANCE;
    static final TimedOut TIMED_OUT = TimedOut.INSTANCE;
}
