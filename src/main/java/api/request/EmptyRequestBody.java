/*
 * Gives one shared request body whose JSON form is JSON null. The constructor is private, so
 * callers reach the single instance through the static getInstance or through
 * Companion.getInstance, which forwards to it.
 */
package api.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyRequestBody implements RequestBody {
    public static final Companion Companion = new Companion(null);

    /**
     * Created once during class initialization, so every caller receives the same object.
     */
    private static final EmptyRequestBody instance = new EmptyRequestBody();

    public static final EmptyRequestBody getInstance() {
        return instance;
    }

    private EmptyRequestBody() {
    }

    @Override
    public JsonElement toJson() {
        JsonNull jsonNull = JsonNull.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(jsonNull, "INSTANCE");
        return jsonNull;
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EmptyRequestBody getInstance() {
            return EmptyRequestBody.getInstance();
        }
    }
}
