/*
 * Wraps a non-null string as a request body whose JSON form is a string primitive; a null string
 * is rejected in the constructor.
 */
package api.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

public final class StringRequestBody implements RequestBody {
    private final String value;

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive((String) value);
    }

    public StringRequestBody(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.value = string;
    }
}
