/*
 * Immutable value describing one feed row: its position, title and subtitle text, icon resource,
 * and the fitted, visible, enabled and active flags. FeedAdapter reads the icon, name, subtitle,
 * active and enabled values when binding a row. equals, hashCode and toString cover all eight
 * fields, so two items that differ only in one flag or in position are not equal.
 */
package app.feed;

import app.resources.ResourceString;

import ra.DefaultConstructorMarker;
import ra.Intrinsics;

public final class FeedItem {
    private final boolean active;
    private final boolean enabled;
    private final boolean fitted;
    private final int icon;
    private final ResourceString name;
    private final int position;
    private final ResourceString subtitle;
    private final boolean visible;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FeedItem(int position, ResourceString name, ResourceString subtitle, boolean fitted, boolean visible, boolean enabled, boolean active, int icon) {
        Intrinsics.e(name, "name");
        Intrinsics.e(subtitle, "subtitle");
        this.position = position;
        this.name = name;
        this.subtitle = subtitle;
        this.fitted = fitted;
        this.visible = visible;
        this.enabled = enabled;
        this.active = active;
        this.icon = icon;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isFitted() {
        return this.fitted;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final ResourceString getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedItem)) {
            return false;
        }
        FeedItem feedItem = (FeedItem) obj;
        // Every field takes part, in the same set that hashCode folds, which keeps equal items
        // hashing alike.
        return this.position == feedItem.position && Intrinsics.a(this.name, feedItem.name) && Intrinsics.a(this.subtitle, feedItem.subtitle) && this.fitted == feedItem.fitted && this.visible == feedItem.visible && this.enabled == feedItem.enabled && this.active == feedItem.active && this.icon == feedItem.icon;
    }

    public final int getPosition() {
        return this.position;
    }

    public final ResourceString getSubtitle() {
        return this.subtitle;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public int hashCode() {
        // Fields are folded in constructor order, multiplying the running value by 31 before each
        // addition and counting true as 1 and false as 0; the last step is ((h + active) * 31) +
        // icon, so two items differing only in icon differ in hash by exactly the icon difference.
        int iHashCode = ((((this.position * 31) + this.name.hashCode()) * 31) + this.subtitle.hashCode()) * 31;
        int i2 = this.fitted ? 1 : 0;
        int i3 = (iHashCode + i2) * 31;
        int i4 = this.visible ? 1 : 0;
        int i5 = (i3 + i4) * 31;
        int i6 = this.enabled ? 1 : 0;
        int i7 = (i5 + i6) * 31;
        int i = this.active ? 1 : 0;
        return ((i7 + i) * 31) + this.icon;
    }

    @Override
    public String toString() {
        return "FeedItem(position=" + this.position + ", name=" + this.name + ", subtitle=" + this.subtitle + ", fitted=" + this.fitted + ", visible=" + this.visible + ", enabled=" + this.enabled + ", active=" + this.active + ", icon=" + this.icon + ")";
    }
}
