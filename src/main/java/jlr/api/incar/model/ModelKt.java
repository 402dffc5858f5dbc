/*
 * Null-safe helper that turns a null Model into Model.Unknown and returns any other value
 * unchanged.
 */
package jlr.api.incar.model;

public final class ModelKt {
    public static final Model orUnknown(Model model) {
        return model == null ? Model.Unknown : model;
    }
}
