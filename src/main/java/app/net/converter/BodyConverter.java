/*
 * Contract for turning a parsed Gson JSON element into a value of type T.
 */
package app.net.converter;

import com.google.gson.JsonElement;

public interface BodyConverter<T> {
    T convert(JsonElement body);
}
