/*
 * Turns a media source, which may be null, into display data: a large drawable, a small drawable
 * and a label. Each of the three mapping methods reads the source's type, looks up its case number
 * in WhenMappings and switches on it. A null source or null type therefore gives -1 and falls to
 * the default branch. MediaSourceItem runs all three mappings once in its constructor and keeps
 * the results with the source's id and name, and items compare and hash by their source alone.
 */
package app.feature.media;

import com.prireto.landrover.incar.controller.R;

import app.media.MediaSource;
import app.media.SourceType;

import app.resources.ResourceString;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaSourceMapper {
    public static final MediaSourceMapper INSTANCE = new MediaSourceMapper();

    private MediaSourceMapper() {}

    /**
     * Display record for one source. Its fields are fixed at construction and are not recomputed
     * if the source or a mapping changes later.
     */
    public static final class MediaSourceItem {
        private final int largeIconRes;
        private final int smallIconRes;
        private final MediaSource source;
        private final int sourceId;
        private final String name;
        private final ResourceString label;

        public MediaSourceItem(MediaSource source) {
            this.source = source;
            // -1 stands in for the id when there is no source.
            int sourceId = source == null ? -1 : source.getId();
            this.sourceId = sourceId;
            // "UNKNOWN" covers both a null source and a source whose getName() returns null;
            // otherwise the source's own name is kept.
            String name = "UNKNOWN";

            // The assignment inside the condition stores the source's name first and only then
            // tests it for null.
            if (source != null && (name = source.getName()) == null) {
                name = "UNKNOWN";
            }

            this.name = name;
            MediaSourceMapper instance = MediaSourceMapper.INSTANCE;
            this.label = instance.getLabel(source);
            int iconRes = instance.getLargeIconRes(source);
            this.largeIconRes = iconRes;
            this.smallIconRes = instance.getSmallIconRes(source);
        }

        public final int getLargeIconRes() { return largeIconRes;}

        public final int getSmallIconRes() { return smallIconRes;}

        public final MediaSource getSource() { return source;}

        public final int getSourceId() { return sourceId;}

        public final String getName() { return name;}

        public final ResourceString getLabel() { return label;}

        /**
         * Equality looks only at the source, so two items for equal sources match whatever their
         * stored labels or icons. hashCode follows the same rule and gives 0 for a null source.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MediaSourceItem)) {
                return false;
            } else {
                MediaSourceItem o = (MediaSourceItem)other;
                return Intrinsics.areEqual(this.source, o.source);
            }
        }

        public int hashCode() {
            return this.source == null ? 0 : this.source.hashCode();
        }

        public String toString() {
            return "MediaSourceItem(source=" + this.source + ")";
        }
    }

    /**
     * Returns the large 160dp icon for the source type. AM and FM radio share one icon, and so do
     * their HD forms. None (case 1), a null source, a null type and any type without a mapping
     * entry all get the default icon. Example: FmRadio maps to 4, which returns the plain radio
     * icon.
     */
    public final int getLargeIconRes(MediaSource mediaSource) {
        SourceType sourceType;
        if (mediaSource == null) {
            sourceType = null;
        } else {
            sourceType = mediaSource.getType();
        }

        switch (sourceType == null ? -1 : MediaSourceMapper.WhenMappings.$EnumSwitchMapping$0[sourceType.ordinal()]) {
            case 2:
            case 4:
                return R.drawable.ic_radio_160dp;
            case 3:
            case 5:
                return R.drawable.ic_radio_hd_160dp;
            case 6:
                return R.drawable.ic_radio_dab_160dp;
            case 7:
                return R.drawable.ic_sirius_xm_160dp;
            case 8:
                return R.drawable.ic_tune_in_160dp;
            case 9:
                return R.drawable.ic_deezer_160dp;
            case 10:
                return R.drawable.ic_spotify_160dp;
            case 11:
                return R.drawable.ic_usb_160dp;
            case 12:
                return R.drawable.ic_bluetooth_160dp;
            default:
                return R.drawable.ic_media_default_160dp;
        }
    }

    /**
     * Uses the same case grouping as getLargeIconRes but returns the 24dp drawables, so the two
     * switches must be kept in step when a type is added.
     */
    public final int getSmallIconRes(MediaSource mediaSource) {
        SourceType sourceType;
        if (mediaSource == null) {
            sourceType = null;
        } else {
            sourceType = mediaSource.getType();
        }

        switch (sourceType == null ? -1 : MediaSourceMapper.WhenMappings.$EnumSwitchMapping$0[sourceType.ordinal()]) {
            case 2:
            case 4:
                return R.drawable.ic_radio_24dp;
            case 3:
            case 5:
                return R.drawable.ic_radio_hd_24dp;
            case 6:
                return R.drawable.ic_radio_dab_24dp;
            case 7:
                return R.drawable.ic_sirius_xm_24dp;
            case 8:
                return R.drawable.ic_tune_in_24dp;
            case 9:
                return R.drawable.ic_deezer_24dp;
            case 10:
                return R.drawable.ic_spotify_24dp;
            case 11:
                return R.drawable.ic_usb_24dp;
            case 12:
                return R.drawable.ic_bluetooth_24dp;
            default:
                return R.drawable.ic_media_default_24dp;
        }
    }

    /**
     * Unlike the icon methods, None gets its own label here, while a null source or an unmapped
     * type shows the not-supported label. Each call builds a new ResourceString.
     */
    public final ResourceString getLabel(MediaSource mediaSource) {
        SourceType sourceType;
        if (mediaSource == null) {
            sourceType = null;
        } else {
            sourceType = mediaSource.getType();
        }

        switch (sourceType == null ? -1 : MediaSourceMapper.WhenMappings.$EnumSwitchMapping$0[sourceType.ordinal()]) {
            case 1:
                return new ResourceString(R.string.media_source_none);
            case 2:
                return new ResourceString(R.string.media_source_am_radio);
            case 3:
                return new ResourceString(R.string.media_source_am_hd_radio);
            case 4:
                return new ResourceString(R.string.media_source_fm_radio);
            case 5:
                return new ResourceString(R.string.media_source_fm_hd_radio);
            case 6:
                return new ResourceString(R.string.media_source_dab);
            case 7:
                return new ResourceString(R.string.media_source_sirius_xm);
            case 8:
                return new ResourceString(R.string.media_source_tune_in);
            case 9:
                return new ResourceString(R.string.media_source_deezer);
            case 10:
                return new ResourceString(R.string.media_source_spotify);
            case 11:
                // For USB and Bluetooth, the source's own name is shown when it has any
                // non-whitespace text. For example, a name "MyStick" is shown as is, while "  "
                // falls back to the generic USB label. mediaSource is non-null here because a null
                // source never reaches a numbered case.
                return !StringsKt.isBlank(mediaSource.getName()) ? new ResourceString(mediaSource.getName()) : new ResourceString(R.string.media_source_usb);
            case 12:
                return !StringsKt.isBlank(mediaSource.getName()) ? new ResourceString(mediaSource.getName()) : new ResourceString(R.string.media_source_bluetooth);
            default:
                return new ResourceString(R.string.media_source_not_supported);
        }
    }

    // Maps each SourceType ordinal to the case label used by the switches above.
    public static final class WhenMappings {
        /**
         * Indexed by SourceType ordinal. Slots for any constant not set below stay 0, which
         * matches no case and so falls to each switch's default.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized from values() so that every ordinal is a valid index.
            int[] mapping = new int[SourceType.values().length];
            mapping[SourceType.None.ordinal()] = 1;
            mapping[SourceType.AmRadio.ordinal()] = 2;
            mapping[SourceType.AmHdRadio.ordinal()] = 3;
            mapping[SourceType.FmRadio.ordinal()] = 4;
            mapping[SourceType.FmHdRadio.ordinal()] = 5;
            mapping[SourceType.DabRadio.ordinal()] = 6;
            mapping[SourceType.SiriusXm.ordinal()] = 7;
            mapping[SourceType.TuneIn.ordinal()] = 8;
            mapping[SourceType.Deezer.ordinal()] = 9;
            mapping[SourceType.Spotify.ordinal()] = 10;
            mapping[SourceType.Usb.ordinal()] = 11;
            mapping[SourceType.Bluetooth.ordinal()] = 12;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
