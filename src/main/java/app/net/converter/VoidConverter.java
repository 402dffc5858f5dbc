/*
 * Ignores the body and returns Unit, for replies whose content is not used; consumeBody only
 * checks that the element is not null.
 */
package app.net.converter;

import com.google.gson.JsonElement;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class VoidConverter implements BodyConverter {
    @Override
    public Object convert(JsonElement body) {
        consumeBody(body);
        return Unit.INSTANCE;
    }

    public void consumeBody(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
    }
}
