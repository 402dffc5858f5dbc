package app.net.converter;

import json.JsonElement;

import runtime.Intrinsics;

public final class DoubleConverter implements BodyConverter<Double> {
    @Override
    public Double convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // The body must hold a number, and the result is autoboxed.
        return body.getAsDouble();
    }
}
