package app.net.converter;

import json.JsonElement;

import lang.Unit;

import runtime.Intrinsics;

/**
 * Raw type. convert ignores the body's content and always returns Unit.INSTANCE.
 */
public final class VoidConverter implements BodyConverter {
    @Override
    public Object convert(JsonElement body) {
        consumeBody(body);
        return Unit.INSTANCE;
    }

    /**
     * Only checks that body is non-null.
     */
    public void consumeBody(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
    }
}
