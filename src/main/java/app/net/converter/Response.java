/*
 * Immutable pair of a SeatTarget and a converted body, with equality, hashing and text based on
 * their values. The target must not be null; the body may be null.
 */
package app.net.converter;

import kotlin.jvm.internal.Intrinsics;

import beltavex.SeatTarget;

public final class Response<T> {
    private final T body;
    private final SeatTarget target;

    public Response(SeatTarget target, T body) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
        this.body = body;
    }

    public final T getBody() {
        return this.body;
    }

    public final SeatTarget getTarget() {
        return this.target;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Response)) {
            return false;
        }

        Response otherResponse = (Response) other;

        // Compares the target first, then the body; areEqual treats two null bodies as equal.
        if (!Intrinsics.areEqual(this.target, otherResponse.target)) {
            return false;
        }

        return Intrinsics.areEqual(this.body, otherResponse.body);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the target hash, plus the body hash or 0 for a null body; for
        // example, a target hash of 5 with a null body gives 155.
        int result = this.target.hashCode() * 31;

        if (this.body == null) {
            result += 0;
        } else {
            result += this.body.hashCode();
        }

        return result;
    }

    @Override
    public String toString() {
        // Uses each part's toString and prints null when there is no body.
        return "Response(target=" + this.target + ", body=" + this.body + ")";
    }
}
