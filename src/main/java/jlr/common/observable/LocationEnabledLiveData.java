/*
 * Publishes whether device location is switched on, as a LiveData holding either an Enabled or a
 * Disabled state, each with an int message resource id. When the LiveData becomes active it
 * registers a ProvidersChangedReceiver for provider-change broadcasts, then computes and sets the
 * current state at once. When it goes inactive it unregisters that receiver. The state comes from
 * isLocationEnabled, which asks LocationManager on API 23 and above and reads the secure
 * location_mode setting on older releases.
 */
package jlr.common.observable;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import deviceres.ResourceIds;

public final class LocationEnabledLiveData extends LiveData<LocationEnabledLiveData.LocationState> implements LifecycleObserver {
    private Context context;
    /**
     * When true, only the gps provider counts; otherwise either gps or network is enough.
     */
    private boolean gpsOnly;

    /**
     * A single receiver instance, so the object registered in onActive is the same one
     * unregistered in onInactive.
     */
    private final ProvidersChangedReceiver receiver = new ProvidersChangedReceiver();

    public LocationEnabledLiveData(Context context) {
        this.context = context;
    }

    public static abstract class LocationState {
        private LocationState() {
        }

        public LocationState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Disabled extends LocationState {
            private final int message;

            public Disabled() {
                this(0, 1, null);
            }

            public Disabled(int i) {
                super(null);
                this.message = i;
            }

            /**
             * If bit 0 of the mask is set, the default message id replaces i; new Disabled()
             * passes mask 1.
             */
            public Disabled(int i, int i2, DefaultConstructorMarker marker) {
                this((i2 & 1) != 0 ? ResourceIds.labelBluetoothName : i);
            }

            /**
             * Value equality on the message id, so two Disabled states with the same id are equal;
             * hashCode returns that id to stay consistent.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Disabled) && this.message == ((Disabled) obj).message;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.message;
            }

            @Override
            public String toString() {
                return "Disabled(message=" + this.message + ")";
            }
        }

        public static final class Enabled extends LocationState {
            private final int message;

            public Enabled() {
                this(0, 1, null);
            }

            public Enabled(int i) {
                super(null);
                this.message = i;
            }

            /**
             * Same default scheme as Disabled, with its own default message id.
             */
            public Enabled(int i, int i2, DefaultConstructorMarker marker) {
                this((i2 & 1) != 0 ? ResourceIds.labelLockScreenInfo : i);
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Enabled) && this.message == ((Enabled) obj).message;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.message;
            }

            @Override
            public String toString() {
                return "Enabled(message=" + this.message + ")";
            }
        }
    }

    /**
     * Example: with gpsOnly false, gps off and network on, this returns true. Below API 23, a
     * location_mode of 0 means off. If that setting cannot be found, the error is logged and
     * location is reported as disabled.
     */
    private final boolean isLocationEnabled() {
        boolean z;
        if (Build.VERSION.SDK_INT >= 23) {
            LocationManager locationManager = this.context.getSystemService(LocationManager.class);
            if (this.gpsOnly) {
                return locationManager.isProviderEnabled("gps");
            }
            if (!locationManager.isProviderEnabled("gps")) {
                if (!locationManager.isProviderEnabled("network")) {
                    return false;
                }
            }
            return true;
        }
        try {
            z = Settings.Secure.getInt(this.context.getContentResolver(), "location_mode") == 0;
        } catch (Settings.SettingNotFoundException e) {
            Logger.error(e, "Unable to resolve location setting");
            z = true;
        }
        return !z;
    }

    private final void dispatchState() {
        // LiveData.setValue must run on the main thread, which holds for its only caller,
        // onActive.
        setValue(isLocationEnabled() ? new LocationState.Enabled(0, 1, null) : new LocationState.Disabled(0, 1, null));
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onActive() {
        // Pairs with the unregister in onInactive; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        this.context.registerReceiver(this.receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        dispatchState();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onInactive() {
        this.context.unregisterReceiver(this.receiver);
    }
}
