/*
 * Builds the rear-seat screen feature state from the screen entity, the vehicle power mode and the
 * optional entertainment capability. The capability decides whether the feature is supported.
 * Power mode, readiness and lock state then decide availability, in that order. The capability's
 * rse block supplies the brightness range, which is paired with the screen's current brightness.
 */
package entertainment.valvobex;

import app.core.BooleanKt;
import app.errors.ValvoBexErrors;
import app.valvobex.ValvoBexConfig;
import app.valvobex.RearSeatScreen;
import app.valvobex.RearSeatScreenFeature;
import app.vehiclestatus.VehicleStatusError;

import jlr.api.incar.model.Availability;
import jlr.api.incar.model.ExtendedCapabilities;
import jlr.api.incar.model.ExtendedCapabilitiesResponse;
import jlr.api.incar.model.Feature;
import jlr.api.incar.model.PowerMode;

import kotlin.jvm.internal.Intrinsics;

public final class SeatFeatureMapper {
    public final RearSeatScreenFeature toCapabilities(RearSeatScreen rearSeatScreen, PowerMode powerMode, ExtendedCapabilities.ValvoBexEntertainment valvoBexEntertainment) {
        Feature feature;
        int i;
        int i2;
        RearSeatScreen rearSeatScreen2 = rearSeatScreen;
        Intrinsics.checkNotNullParameter(rearSeatScreen2, "entity");
        Intrinsics.checkNotNullParameter(powerMode, "powerMode");
        // A null capability counts as not fitted, which gives UNSUPPORTED regardless of power or
        // screen state.
        if (BooleanKt.isTrue(valvoBexEntertainment == null ? null : Boolean.valueOf(valvoBexEntertainment.getFitted()))) {
            // The checks run in order, so the first failing one names the error: power below
            // Accessory wins over a not-ready or locked screen.
            if (!powerMode.isAtLeastPowerLevel(PowerMode.Accessory)) {
                feature = Feature.Companion.unavailable(VehicleStatusError.PowerMode.INSTANCE);
            } else if (!rearSeatScreen.getReady()) {
                feature = Feature.Companion.unavailable(ValvoBexErrors.NotReady.INSTANCE);
            } else if (rearSeatScreen.getLocked()) {
                // A locked screen still reports its enabled flag, but as unavailable with the
                // Locked error.
                feature = new Feature(rearSeatScreen.getEnabled(), new Availability.Unavailable(ValvoBexErrors.Locked.INSTANCE));
            } else {
                feature = new Feature(rearSeatScreen.getEnabled(), Availability.Available.INSTANCE);
            }
        } else {
            feature = Feature.Companion.getUNSUPPORTED();
        }
        // The current brightness comes from the entity even when the feature is unsupported.
        int brightness = rearSeatScreen.getBrightness();
        // Minimum and maximum fall back to 0 when the capability or its rse block is missing,
        // giving a range of 0 to 0.
        if (valvoBexEntertainment == null) {
            i = 0;
        } else {
            ExtendedCapabilitiesResponse.RseFeature rse = valvoBexEntertainment.getRse();
            if (rse == null) {
                i = 0;
            } else {
                i = rse.getMinimumBrightness();
            }
        }
        if (valvoBexEntertainment == null) {
            i2 = 0;
        } else {
            ExtendedCapabilitiesResponse.RseFeature rse2 = valvoBexEntertainment.getRse();
            if (rse2 == null) {
                i2 = 0;
            } else {
                i2 = rse2.getMaximumBrightness();
            }
        }
        return new RearSeatScreenFeature(feature, brightness, new ValvoBexConfig(i, i2));
    }
}
