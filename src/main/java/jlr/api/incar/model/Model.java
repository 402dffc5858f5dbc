package jlr.api.incar.model;

import com.prireto.landrover.incar.controller.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Vehicle types keyed by vehicleTypeID, which fromInt matches on. Each entry also carries a
 * display name, an icon and a model name.
 */
public enum Model {
    /**
     * Unknown is the fallback. It has id -1 and a null displayNameID, so callers of
     * getDisplayNameID must handle null.
     */
    Unknown(-1, null, R.drawable.img_model_unknown,"Unknown" ),
    L560(2, R.string.model_l560,   R.drawable.img_model_l560,      "L560"),
    L551(3,     R.string.model_l551,   R.drawable.img_model_l551,     "L551"),
    L405(11,    R.string.model_l405,   R.drawable.img_model_l405,              "L405"),
    L494(12,    R.string.model_l494,   R.drawable.img_model_l494,       "L494"),
    X152(13,    R.string.model_x152,   R.drawable.img_model_x152,              "X152"),
    X760(15,    R.string.model_x760,   R.drawable.img_model_x760,           "X760"),
    L538(17,    R.string.model_l538,   R.drawable.img_model_l538,        "L538"),
    L550(18,    R.string.model_l550,   R.drawable.img_model_l550,          "L550"),
    X260(26,    R.string.model_x260,   R.drawable.img_model_x260,              "X260"),
    X761(27,    R.string.model_x761,   R.drawable.img_model_x761,           "X761"),
    L462(28,    R.string.model_l462,   R.drawable.img_model_l462,       "L462"),
    X351(37,    R.string.model_x351,   R.drawable.img_model_x351,              "X351"),
    X540(39,    R.string.model_x540,   R.drawable.img_model_x540,              "X540"),
    X590(40,    R.string.model_x590,   R.drawable.img_model_x590,         "X590"),
    L460(43,    R.string.model_l460,   R.drawable.img_model_l460,       "L460");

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
