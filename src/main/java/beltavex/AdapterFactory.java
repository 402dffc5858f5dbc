/*
 * Picks a body converter for a requested class. create, forClass and of all delegate to
 * createAdapter. It tests the class against String, Integer, Double, Boolean and Unit in that
 * order, then the model and response markers, and returns a new converter for the first match.
 */
package beltavex;

import api.request.ModelMarkerKt;
import api.request.ResponseMarkerKt;

import app.net.converter.BodyConverter;
import app.net.converter.BooleanConverter;
import app.net.converter.DoubleConverter;
import app.net.converter.GsonConverter;
import app.net.converter.IntegerConverter;
import app.net.converter.JsonConverter;
import app.net.converter.StringConverter;
import app.net.converter.VoidConverter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterFactory {
    public static final <T> BodyConverter<T> create(Class<T> clazz) {
        return createAdapter(clazz);
    }

    public static final <T> BodyConverter<T> forClass(Class<T> clazz) {
        return createAdapter(clazz);
    }

    public static final <T> BodyConverter<T> of(Class<T> clazz) {
        return createAdapter(clazz);
    }

    public static final <T> BodyConverter<T> createAdapter(Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        BodyConverter adapter;
        // isAssignableFrom holds when clazz is that type or a supertype of it. So Object.class
        // gets a StringConverter and Number.class gets an IntegerConverter, which makes the order
        // of the checks decide such cases.
        if (clazz.isAssignableFrom(String.class)) {
            adapter = new StringConverter();
        }
        else if (clazz.isAssignableFrom(Integer.class)) {
            adapter = new IntegerConverter();
        }
        else if (clazz.isAssignableFrom(Double.class)) {
            adapter = new DoubleConverter();
        }
        else if (clazz.isAssignableFrom(Boolean.class)) {
            adapter = new BooleanConverter();
        }
        else if (clazz.isAssignableFrom(Unit.class)) {
            adapter = new VoidConverter();
        }
        else if (ModelMarkerKt.hasModelMarker(clazz)) {
            adapter = new JsonConverter<>(clazz);
        }
        else if (ResponseMarkerKt.hasResponseMarker(clazz)) {
            adapter = new GsonConverter<>(clazz, null, 2, null);
        }
        else {
            // A class that matches none of the checks gets an IllegalArgumentException with no
            // message.
            throw new IllegalArgumentException();
        }
        return adapter;
    }
}
