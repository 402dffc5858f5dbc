package app.net.converter;

import json.JsonElement;

/**
 * Turns one parsed JSON body into a value of type T.
 */
public interface BodyConverter<T> {
    T convert(JsonElement body);
}
