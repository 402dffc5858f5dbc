/*
 * Tells whether a class carries ModelMarker, which works only because that annotation is retained
 * at runtime.
 */
package api.request;

import kotlin.jvm.internal.Intrinsics;

public final class ModelMarkerKt {
    public static final <T> boolean hasModelMarker(Class<T> kTypeAnyClass) {
        Intrinsics.checkNotNullParameter(kTypeAnyClass, "<this>");
        return kTypeAnyClass.isAnnotationPresent(ModelMarker.class);
    }
}
