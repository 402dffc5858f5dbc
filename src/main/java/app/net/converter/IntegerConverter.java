/*
 * Reads a JSON value as an int through Gson and boxes it, so both 42 and "42" give 42; a value
 * that cannot be read as an int throws.
 */
package app.net.converter;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerConverter implements BodyConverter<Integer> {
    @Override
    public Integer convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        return Integer.valueOf(body.getAsInt());
    }
}
