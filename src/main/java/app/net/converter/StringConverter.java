/*
 * Returns a JSON primitive's plain string value; any other element, such as an object, an array or
 * JSON null, comes back as its JSON text.
 */
package app.net.converter;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class StringConverter implements BodyConverter<String> {
    @Override
    public String convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // For example, the JSON string "abc" gives abc without quotes, while {"a":1} gives that
        // same text.
        return body.isJsonPrimitive() ? body.getAsString() : body.toString();
    }
}
