/*
 * Common contract for request bodies: each implementation supplies its own JSON form.
 */
package api.request;

import com.google.gson.JsonElement;

public interface RequestBody {
    JsonElement toJson();
}
