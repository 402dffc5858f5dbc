package app.media;

import context.Continuation;
import jlr.api.incar.error.Error;
import wa.IntRange;

/**
 * Each command completes its Continuation with an Error value. The companion holds timeoutRange.
 */
public interface MediaController {
   MediaController.Companion Companion = MediaController.Companion.INSTANCE;

   boolean isActive();

   kotlinx.coroutines.flow.a_2<Media> observeMedia();

   Object pause(Continuation<? super Error> completion);

   Object skipNext(Continuation<? super Error> completion);

   Object skipPrevious(Continuation<? super Error> completion);

   Object setRepeatMode(Repeat.RepeatMode mode, Continuation<? super Error> completion);

   Object setMuted(boolean muted, Continuation<? super Error> completion);

   Object selectSource(int sourceId, Continuation<? super Error> completion);

   Object setShuffle(boolean shuffle, Continuation<? super Error> completion);

   Object play(Continuation<? super Error> completion);

   Object setVolume(int volume, Continuation<? super Error> completion);

   public static final class Companion {
      private static final IntRange timeoutRange;
      static final MediaController.Companion INSTANCE;

      private Companion() {
      }

      public final IntRange getTimeoutRange() {
         return timeoutRange;
      }

      static {
         INSTANCE = new MediaController.Companion();
         // IntRange includes both ends, so 0 and 60 are both in range, 61 values in all.
         timeoutRange = new IntRange(0, 60);
      }
   }
}
