/*
 * Wraps a boolean as a request body whose JSON form is the number 1 for true and 0 for false.
 */
package api.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class BooleanRequestBody implements RequestBody {
    private final boolean value;

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value ? 1 : 0);
    }

    public BooleanRequestBody(boolean value) {
        this.value = value;
    }
}
