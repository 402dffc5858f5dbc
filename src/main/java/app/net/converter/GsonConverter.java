/*
 * Deserialises a JSON element into an instance of a fixed class with Gson's fromJson. It uses
 * either the Gson instance passed in or, through the default-argument constructor, a new one.
 */
package app.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GsonConverter<T> implements BodyConverter<T> {
    /**
     * Target class for fromJson; it fixes the type of every converted value.
     */
    private final Class<T> clazz;
    private final Gson gson;

    public GsonConverter(Class<T> clazz, Gson gson) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.clazz = clazz;
        this.gson = gson;
    }

    // Default-argument form: bit 2 of the mask means no Gson was passed, so a new one is used.
    public GsonConverter(Class clazz, Gson gson, int defaultsMask, DefaultConstructorMarker marker) {
        this(clazz, (defaultsMask & 2) != 0 ? new Gson() : gson);
    }

    @Override
    public T convert(JsonElement body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // Mapping rules such as field naming come from the stored Gson instance, not from this
        // class.
        return this.gson.fromJson(body, this.clazz);
    }
}
