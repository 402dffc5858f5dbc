/*
 * Tells whether a class carries ResponseMarker; the reflective check relies on that annotation
 * being retained at runtime.
 */
package api.request;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseMarkerKt {
    public static final <T> boolean hasResponseMarker(Class<T> kTypeAnyClass) {
        Intrinsics.checkNotNullParameter(kTypeAnyClass, "<this>");
        return kTypeAnyClass.isAnnotationPresent(ResponseMarker.class);
    }
}
