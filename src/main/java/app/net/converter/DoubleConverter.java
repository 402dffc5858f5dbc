/*
 * Reads a JSON value as a double through Gson and boxes it, so both 2.5 and the string "2.5" give
 * 2.5.
 */
package app.net.converter;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleConverter implements BodyConverter<Double> {
    @Override
    public Double convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        return body.getAsDouble();
    }
}
