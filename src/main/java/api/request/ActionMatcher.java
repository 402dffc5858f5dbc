/*
 * Predicate over SeatTarget values: invoke answers true only when its argument equals what the
 * captured request returns from getRequest, using null-tolerant equality, while a null argument
 * fails the non-null check first.
 */
package api.request;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import beltavex.SeatTarget;

public final class ActionMatcher extends Lambda<Boolean> implements Function1<SeatTarget, Boolean> {
    final ApiRequest request;

    @Override
    public final Boolean invoke(SeatTarget it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it, request.getRequest());
    }

    public ActionMatcher(ApiRequest request) {
        super(1);
        this.request = request;
    }
}
