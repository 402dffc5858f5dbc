/*
 * Wraps a non-null Number as a request body whose JSON form is a numeric primitive holding that
 * same number; a null number is rejected in the constructor.
 */
package api.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

public final class NumberRequestBody implements RequestBody {
    private final Number value;

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }

    public NumberRequestBody(Number number) {
        Intrinsics.checkNotNullParameter(number, "int");
        value = number;
    }
}
