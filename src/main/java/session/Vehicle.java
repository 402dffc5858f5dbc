/*
 * Describes a paired vehicle as an immutable value: its id, display and device names, the
 * RegistrationDetails used to connect, the API version, when it was created and last connected,
 * and optionally its configuration and Hotspot. Every change goes through copy, which checks the
 * required fields and builds a new instance. copy$default fills omitted arguments from the
 * existing vehicle, and the masked constructor fills them from fixed defaults. equals and hashCode
 * cover all nine fields and treat a missing configuration or hotspot as 0 in the hash, so two
 * vehicles both lacking them can still match.
 */
package session;

import java.util.Date;
import java.util.UUID;

import jlr.api.incar.model.ApiVersion;
import jlr.api.incar.model.Brand;
import jlr.api.incar.model.CarCapabilities;
import jlr.api.incar.model.Model;
import jlr.api.incar.model.PowerTrain;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Vehicle {
    /**
     * Defaults to a fresh random UUID string when built through the masked constructor without an
     * id.
     */
    private final String id;
    private final String name;
    private final String deviceName;
    private final RegistrationDetails registrationDetails;
    private final ApiVersion version;
    private final Date connectedAt;
    private final Date createdAt;
    /**
     * May be null, so callers of getConfiguration must allow for that; the masked constructor
     * defaults it to null.
     */
    private final VehicleConfiguration configuration;
    private final Hotspot hotspot;

    /**
     * Groups the brand, model, capabilities and power train, all four required. equals compares
     * brand, model and powerTrain by reference and compares capabilities with equals.
     */
    public static final class VehicleConfiguration {
        private final Brand brand;
        private final Model model;
        private final CarCapabilities capabilities;
        private final PowerTrain powerTrain;

        public VehicleConfiguration(Brand brand, Model model, CarCapabilities capabilities, PowerTrain powerTrain) {
            Intrinsics.checkNotNullParameter(brand, "brand");
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(capabilities, "capabilities");
            Intrinsics.checkNotNullParameter(powerTrain, "powerTrain");
            this.brand = brand;
            this.model = model;
            this.capabilities = capabilities;
            this.powerTrain = powerTrain;
        }

        public final CarCapabilities getCapabilities() {
            return this.capabilities;
        }


        public final Model getModel() {
            return this.model;
        }

        public final PowerTrain getPowerTrain() {
            return this.powerTrain;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VehicleConfiguration)) {
                return false;
            }
            VehicleConfiguration vehicleConfiguration = (VehicleConfiguration) other;
            return this.brand == vehicleConfiguration.brand && this.model == vehicleConfiguration.model && Intrinsics.areEqual(this.capabilities, vehicleConfiguration.capabilities) && this.powerTrain == vehicleConfiguration.powerTrain;
        }

        public int hashCode() {
            // Uses the same four fields as equals, so equal configurations hash alike.
            return (((((this.brand.hashCode() * 31) + this.model.hashCode()) * 31) + this.capabilities.hashCode()) * 31) + this.powerTrain.hashCode();
        }

        public String toString() {
            return "Configuration(brand=" + this.brand + ", model=" + this.model + ", capabilities=" + this.capabilities + ", powerTrain=" + this.powerTrain + ')';
        }
    }

    /**
     * Configuration and hotspot are the only nullable arguments; every other one is checked and
     * rejected when null.
     */
    public Vehicle(String id, String name, String deviceName, RegistrationDetails registrationDetails, ApiVersion version, Date connectedAt, Date createdAt, VehicleConfiguration vehicleConfiguration, Hotspot hotspot) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(registrationDetails, "registrationDetails");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(connectedAt, "connectedAt");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.name = name;
        this.deviceName = deviceName;
        this.registrationDetails = registrationDetails;
        this.version = version;
        this.connectedAt = connectedAt;
        this.createdAt = createdAt;
        this.configuration = vehicleConfiguration;
        this.hotspot = hotspot;
    }

    // Bits set in mask select the default value for the matching parameter
    public Vehicle(String id, String name, String deviceName, RegistrationDetails registrationDetails, ApiVersion version, Date connectedAt, Date createdAt, VehicleConfiguration vehicleConfiguration, Hotspot hotspot, int mask, DefaultConstructorMarker $constructor_marker) {
        // Only bits 1, 2, 4, 128 and 256 are acted on. For example, mask 3 gives a random UUID id
        // and an empty name, while registration details, version and both dates are always taken
        // as passed and are still checked by the main constructor.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : deviceName, registrationDetails, version, connectedAt, createdAt, (mask & 128) != 0 ? null : vehicleConfiguration, (mask & 256) != 0 ? null : hotspot);
    }

    /**
     * A set bit keeps the vehicle's current value for that parameter. For example, mask 509 sets
     * every bit from 1 to 256 except 2, so it copies everything and replaces only the name with
     * str2.
     */
    public static /* synthetic */ Vehicle copy$default(Vehicle vehicle, String str, String str2, String str3, RegistrationDetails registrationDetails, ApiVersion apiVersion, Date date, Date date2, VehicleConfiguration vehicleConfiguration, Hotspot hotspot, int i, Object obj) {
        return vehicle.copy((i & 1) != 0 ? vehicle.id : str, (i & 2) != 0 ? vehicle.name : str2, (i & 4) != 0 ? vehicle.deviceName : str3, (i & 8) != 0 ? vehicle.registrationDetails : registrationDetails, (i & 16) != 0 ? vehicle.version : apiVersion, (i & 32) != 0 ? vehicle.connectedAt : date, (i & 64) != 0 ? vehicle.createdAt : date2, (i & 128) != 0 ? vehicle.configuration : vehicleConfiguration, (i & 256) != 0 ? vehicle.hotspot : hotspot);
    }

    /**
     * Builds a new vehicle rather than changing this one; the same null checks as the constructor
     * apply.
     */
    public final Vehicle copy(String id, String name, String deviceName, RegistrationDetails registrationDetails, ApiVersion version, Date connectedAt, Date createdAt, VehicleConfiguration configuration, Hotspot hotspot) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(registrationDetails, "registrationDetails");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(connectedAt, "connectedAt");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        return new Vehicle(id, name, deviceName, registrationDetails, version, connectedAt, createdAt, configuration, hotspot);
    }

    /**
     * Returns null when the vehicle was built without a configuration.
     */
    public final VehicleConfiguration getConfiguration() {
        return this.configuration;
    }


    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final Date getConnectedAt() {
        return this.connectedAt;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Returns null when no hotspot was given.
     */
    public final Hotspot getHotspot() {
        return this.hotspot;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final RegistrationDetails getRegistrationDetails() {
        return this.registrationDetails;
    }

    public final ApiVersion getVersion() {
        return this.version;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vehicle)) {
            return false;
        }
        Vehicle vehicle = (Vehicle) other;
        // version is compared by reference, and the nullable configuration and hotspot match when
        // both are null.
        return Intrinsics.areEqual(this.id, vehicle.id) && Intrinsics.areEqual(this.name, vehicle.name) && Intrinsics.areEqual(this.deviceName, vehicle.deviceName) && Intrinsics.areEqual(this.registrationDetails, vehicle.registrationDetails) && this.version == vehicle.version && Intrinsics.areEqual(this.connectedAt, vehicle.connectedAt) && Intrinsics.areEqual(this.createdAt, vehicle.createdAt) && Intrinsics.areEqual(this.configuration, vehicle.configuration) && Intrinsics.areEqual(this.hotspot, vehicle.hotspot);
    }

    public int hashCode() {
        // Starts by folding in id, name and deviceName, multiplying by 31 at each step; the
        // following fields continue the same chain.
        int hashCode = ((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.deviceName.hashCode()) * 31;
        int hashCode2 = this.registrationDetails.hashCode();
        int hashCode3 = this.version.hashCode();
        int hashCode4 = this.connectedAt.hashCode();
        int hashCode5 = this.createdAt.hashCode();
        VehicleConfiguration vehicleConfiguration = this.configuration;
        int hashCode6 = vehicleConfiguration == null ? 0 : vehicleConfiguration.hashCode();
        Hotspot hotspot = this.hotspot;
        // A null configuration or hotspot contributes 0, matching equals, which treats two nulls
        // as equal.
        return ((((((hashCode + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31) + (hotspot != null ? hotspot.hashCode() : 0);
    }

    public String toString() {
        // The nested configuration appears as Configuration(...), which is that class's own
        // toString.
        return "Vehicle(id=" + this.id + ", name=" + this.name + ", deviceName=" + this.deviceName + ", registrationDetails=" + this.registrationDetails + ", version=" + this.version + ", connectedAt=" + this.connectedAt + ", createdAt=" + this.createdAt + ", configuration=" + this.configuration + ", hotspot=" + this.hotspot + ')';
    }
}
