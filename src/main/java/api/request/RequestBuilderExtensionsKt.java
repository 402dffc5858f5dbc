package api.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each helper replaces the builder's body, so the last call wins.
 */
public final class RequestBuilderExtensionsKt {

    /**
     * The object goes through Gson when toJson runs, not now.
     */
    public static final void bodyFromObject(ApiRequest.ApiRequestBuilder builder, Object body) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        builder.setBody(new ObjectRequestBody(body));
    }

    public static final void bodyFromNumber(ApiRequest.ApiRequestBuilder builder, Number body) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        builder.setBody(new NumberRequestBody(body));
    }

    public static final void bodyFromString(ApiRequest.ApiRequestBuilder builder, String body) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        builder.setBody(new StringRequestBody(body));
    }

    /**
     * Goes out as 1 or 0, not as a JSON boolean.
     */
    public static final void bodyFromBoolean(ApiRequest.ApiRequestBuilder builder, boolean value) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.setBody(new BooleanRequestBody(value));
    }

    /**
     * Shorthand for a numeric body of exactly 1.
     */
    public static final void bodyFromOne(ApiRequest.ApiRequestBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.setBody(new NumberRequestBody(1));
    }
}
