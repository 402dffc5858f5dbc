/*
 * Captures a generic Type at runtime. A subclass built through the protected constructor reads its
 * own superclass type argument via d, while a and b wrap a given Class or Type. Both paths store
 * the type after passing it through b_2.b, take rawType from b_2.k of it, and cache its hashCode
 * in c, which hashCode returns; equals compares the stored types through b_2.f.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import y5.a_2;
import y5.b_2;

public class TypeToken<T> {
    final Type type;
    final Class<? super T> rawType;
    final int c;

    protected TypeToken() {
        this.type = d(getClass());
        this.rawType         = (Class<?super T>) b_2.k(this.type);
        this.c = this.type.hashCode();
    }

    TypeToken(Type type) {
        super();
        this.type = b_2.b(a_2.b(type));
        this.rawType         = (Class<?super T>) b_2.k(this.type);
        this.c = this.type.hashCode();
    }

    public static <T> TypeToken<T> a(Class<T> c) {
        return new TypeToken<T>(c);
    }

    public static TypeToken<?> b(Type t) {
        return new TypeToken(t);
    }

    // Reads the type argument given to the generic superclass of the passed class.
    static Type d(Class<?> clazz) {
        Type superType = clazz.getGenericSuperclass();
        // A subclass that extends TypeToken without a type argument has a plain Class as its
        // generic superclass, so it fails here with Missing type parameter.
        if (superType instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            return b_2.b(((ParameterizedType)superType).getActualTypeArguments()[0]);
        }
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken? b_2.f(this.type, ((TypeToken)other).type): false;
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return b_2.u(this.type);
    }
}
