/*
 * Reads a JSON value as an int and maps 1 to true and any other number to false.
 */
package app.net.converter;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanConverter implements BodyConverter<Boolean> {
    @Override
    public Boolean convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // Gson also parses the string "1", which gives true; a value that cannot be read as an int
        // throws.
        return body.getAsInt() == 1;
    }
}
