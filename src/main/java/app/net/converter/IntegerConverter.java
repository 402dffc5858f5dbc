package app.net.converter;

import json.JsonElement;

import runtime.Intrinsics;

public final class IntegerConverter implements BodyConverter<Integer> {
    @Override
    public Integer convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // Reads the body as an int and boxes it.
        return Integer.valueOf(body.getAsInt());
    }
}
