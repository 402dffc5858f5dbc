/*
 * Wraps any non-null object as a request body. Each toJson call converts it to a JSON tree with a
 * fresh default Gson instance, so Gson's default reflective field rules decide the shape.
 */
package api.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectRequestBody implements RequestBody {
    private final Object value;

    @Override
    public JsonElement toJson() {
        JsonElement json = (new Gson()).toJsonTree(value);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJsonTree(obj)");
        return json;
    }

    public ObjectRequestBody(Object other) {
        Intrinsics.checkNotNullParameter(other, "obj");
        this.value = other;
    }
}
