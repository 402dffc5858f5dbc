/*
 * Builds the analytics events for media controls. Four fixed events (pause, play, next track,
 * previous track) are created once in the static initializer and handed out by the getters. Mute,
 * repeat, shuffle, input source and volume events are built fresh on each call from the given
 * argument. Play and pause share one event name and differ only in the "paused" flag; next and
 * previous share another and differ only in "direction".
 */
package app.feature.media;

import tracking.AnalyticsEvent;
import tracking.EventParams;

import app.media.Repeat;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCommands
{
    /**
     * Single shared instance. The private constructor keeps it the only one, and every event it
     * hands out lives in static fields or is built per call.
     */
    public static final MediaCommands INSTANCE = new MediaCommands();

    private static final AnalyticsEvent pausedCommand;
    private static final AnalyticsEvent playCommand;
    private static final AnalyticsEvent nextTrackCommand;
    private static final AnalyticsEvent previousTrackCommand;

    private MediaCommands() {}

    public final AnalyticsEvent getNextTrackCommand()
    {
        return nextTrackCommand;
    }

    public final AnalyticsEvent getPausedCommand()
    {
        return pausedCommand;
    }

    public final AnalyticsEvent getPlayCommand()
    {
        return playCommand;
    }

    public final AnalyticsEvent getPreviousTrackCommand()
    {
        return previousTrackCommand;
    }

    /**
     * Each call returns a new event, with the boolean boxed into the "muted" parameter.
     */
    public final AnalyticsEvent createMuteCommand(boolean muted)
    {
        return new AnalyticsEvent("media_mute", EventParams.of(TuplesKt.to("muted", Boolean.valueOf(muted))));
    }

    /**
     * The mode is recorded by its toString() text, so renaming a mode constant changes the logged
     * value. A null mode fails at the check before any event is built.
     */
    public final AnalyticsEvent createRepeatCommand(Repeat.RepeatMode repeatMode)
    {
        Intrinsics.checkNotNullParameter(repeatMode, "mode");
        return new AnalyticsEvent("media_repeat", EventParams.of(TuplesKt.to("mode", repeatMode.toString())));
    }

    public final AnalyticsEvent createShuffleCommand(boolean enabled)
    {
        return new AnalyticsEvent("media_shuffle", EventParams.of(TuplesKt.to("enabled", Boolean.valueOf(enabled))));
    }

    public final AnalyticsEvent createInputSourceCommand(String sourceName)
    {
        Intrinsics.checkNotNullParameter(sourceName, "sourceName");
        return new AnalyticsEvent("media_input_source", EventParams.of(TuplesKt.to("source", sourceName)));
    }

    /**
     * The volume is passed through as given, with no range check; for example, 150 is logged as
     * 150.
     */
    public final AnalyticsEvent createVolumeCommand(int volume)
    {
        return new AnalyticsEvent("media_volume_control", EventParams.of(TuplesKt.to("volume", Integer.valueOf(volume))));
    }

    /**
     * Runs once when the class is first loaded, and the same four event objects are then returned
     * by every getter call.
     */
    static
    {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("media_playback", EventParams.of(
            TuplesKt.to("paused", Boolean.TRUE)
        ));
        pausedCommand = analyticsEvent;
        AnalyticsEvent analyticsEvent2 = new AnalyticsEvent("media_playback", EventParams.of(
            TuplesKt.to("paused", Boolean.FALSE)
        ));
        playCommand = analyticsEvent2;
        AnalyticsEvent analyticsEvent3 = new AnalyticsEvent("media_track_skip", EventParams.of(
            TuplesKt.to("direction", "next")
        ));
        nextTrackCommand = analyticsEvent3;
        AnalyticsEvent analyticsEvent4 = new AnalyticsEvent("media_track_skip", EventParams.of(
            TuplesKt.to("direction", "previous")
        ));
        previousTrackCommand = analyticsEvent4;
    }
}
