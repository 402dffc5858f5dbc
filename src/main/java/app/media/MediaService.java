package app.media;

import app.core.Action;
import context.Continuation;
import jlr.api.incar.error.Error;

/**
 * Media commands take a Continuation and complete with an Error value. Playlist, audio status and
 * source status are exposed as flows.
 */
public interface MediaService extends Action {
   Object skipNext(Continuation<? super Error> completion);

   Object refreshStatus(Continuation<? super Error> completion);

   kotlinx.coroutines.flow.a_2<MediaSourceStatus> observeSourceStatus();

   Object toggleShuffle(Continuation<? super Error> completion);

   Object selectSource(int sourceId, Continuation<? super Error> completion);

   Object setRepeatMode(Repeat.RepeatMode mode, Continuation<? super Error> completion);

   /**
    * No volume range is stated by this contract.
    */
   Object setVolume(int volume, Continuation<? super Error> completion);

   kotlinx.coroutines.flow.a_2<Playlist> observePlaylist();

   kotlinx.coroutines.flow.a_2<AudioStatus> observeAudioStatus();

   Object setShuffle(boolean shuffle, Continuation<? super Error> completion);

   Object cycleRepeatMode(Continuation<? super Error> completion);

   Object setMuted(boolean muted, Continuation<? super Error> completion);
}
