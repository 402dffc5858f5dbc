package jlr.api.incar.model;

import g8.ClimateDataSource;
import g8.ModelIcons;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Vehicle types keyed by vehicleTypeID, which fromInt matches on. Each entry also carries a
 * climate data source, an icon and a model name.
 */
public enum Model {
    /**
     * Unknown is the fallback. It has id -1 and a null displayNameID, so callers of
     * getDisplayNameID must handle null.
     */
    Unknown(-1, null, ModelIcons.unknown,"Unknown" ),
    L560(2, ClimateDataSource.l560,   ModelIcons.l560,      "L560"),
    L551(3,     ClimateDataSource.l551,   ModelIcons.l551,     "L551"),
    L405(11,    ClimateDataSource.l405,   ModelIcons.l405,              "L405"),
    L494(12,    ClimateDataSource.l494,   ModelIcons.l494,       "L494"),
    X152(13,    ClimateDataSource.x152,   ModelIcons.x152,              "X152"),
    X760(15,    ClimateDataSource.x760,   ModelIcons.x760,           "X760"),
    L538(17,    ClimateDataSource.l538,   ModelIcons.l538,        "L538"),
    L550(18,    ClimateDataSource.l550,   ModelIcons.l550,          "L550"),
    X260(26,    ClimateDataSource.x260,   ModelIcons.x260,              "X260"),
    X761(27,    ClimateDataSource.x761,   ModelIcons.x761,           "X761"),
    L462(28,    ClimateDataSource.l462,   ModelIcons.l462,       "L462"),
    X351(37,    ClimateDataSource.x351,   ModelIcons.x351,              "X351"),
    X540(39,    ClimateDataSource.x540,   ModelIcons.x540,              "X540"),
    X590(40,    ClimateDataSource.x590,   ModelIcons.x590,         "X590"),
    L460(43,    ClimateDataSource.l460,   ModelIcons.l460,       "L460");

    private final int vehicleTypeID;
    private final Integer displayNameID;
    private final int iconID;
    private final String modelName;

    Model(int vehicleTypeID, Integer displayNameID, int iconID, String modelName) {
        this.vehicleTypeID = vehicleTypeID;
        this.displayNameID = displayNameID;
        this.iconID = iconID;
        this.modelName = modelName;
    }

    public static final Companion Companion = new Companion(null);

    public final Integer getDisplayNameID() {
        return this.displayNameID;
    }

    public final int getIconID() {
        return this.iconID;
    }

    public final String getModelName() {
        return this.modelName;
    }

    public final int getVehicleTypeID() {
        return this.vehicleTypeID;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the entries in declaration order and returns the first with this vehicle type ID.
         * A null or unmatched number yields Unknown, never null.
         */
        public final Model fromInt(Integer num) {
            Model model;
            for (Model model2 : Model.values()) {
                if (num != null && model2.getVehicleTypeID() == num.intValue()) {
                    return model2;
                }
            }
            // Reaching here means nothing matched.
            model = null;
            return model == null ? Model.Unknown : model;
        }
    }
}
