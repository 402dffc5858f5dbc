/*
 * Tailgate status message that Gson fills from the keys "active", "availability" and
 * "powerTailgateStatus". The active string is never exposed raw: isActive and isPaused test it
 * against two fixed values. The power tailgate status is returned as received and may be null.
 */
package app.tailgate.model;

import api.request.ResponseMarker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
public final class TailgateNotification {
    private static final String STATUS_ACTIVE = "ACTIVE";
    private static final String STATUS_PAUSED = "PAUSED";
    @SerializedName("active")
    private String active;
    @SerializedName("availability")
    private boolean available;
    @SerializedName("powerTailgateStatus")
    private String status;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final String getPowerTailgateStatus() {
        return this.status;
    }

    /**
     * Exact, case-sensitive match. A missing or null active value makes both isActive and isPaused
     * return false, and at most one of them can be true.
     */
    public final boolean isActive() {
        return Intrinsics.areEqual(this.active, STATUS_ACTIVE);
    }

    public final boolean isPaused() {
        return Intrinsics.areEqual(this.active, STATUS_PAUSED);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TailgateNotification)) {
            return false;
        }
        TailgateNotification tailgateNotification = (TailgateNotification) obj;
        return Intrinsics.areEqual(this.active, tailgateNotification.active) && this.available == tailgateNotification.available && Intrinsics.areEqual(this.status, tailgateNotification.status);
    }

    /**
     * Null strings hash as 0 and the flag as 1 or 0, combined as (activeHash*31 + flag)*31 +
     * statusHash. With active and status null and available true, this gives (0*31 + 1)*31 + 0 =
     * 31.
     */
    public int hashCode() {
        int hashCode = (((this.active == null ? 0 : this.active.hashCode()) * 31) + (this.available ? 1 : 0)) * 31;
        return (this.status == null ? 0 : this.status.hashCode()) + hashCode;
    }

    public String toString() {
        return "TailgateNotification(active=" + this.active + ", available=" + this.available + ", status=" + this.status + ")";
    }
}
