/*
 * Takes the element's string value and gives that text to CsvParser.parse together with the stored
 * class, returning the parsed object.
 */
package app.net.converter;

import app.core.CsvParser;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class JsonConverter<T> implements BodyConverter<T> {
    private final Class<T> clazz;

    public JsonConverter(Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.clazz = clazz;
    }

    @Override
    public T convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        CsvParser parser = CsvParser.INSTANCE;
        String str = body.getAsString();
        // Throws before parsing if Gson returns null for the string value.
        Intrinsics.checkNotNullExpressionValue(str, "body.asString");
        return parser.parse(str, this.clazz);
    }
}
