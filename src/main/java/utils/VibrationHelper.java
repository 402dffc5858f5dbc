package utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Vibrates the phone for a given time, where the phone has a vibrator.
 */
public final class VibrationHelper {
    private final Vibrator vibrator;

    public VibrationHelper(Context context) {
        this.vibrator = context.getSystemService(Vibrator.class);
    }

    public void vibrate(long millis) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
