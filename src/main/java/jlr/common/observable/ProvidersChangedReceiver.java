/*
 * Broadcast receiver whose onReceive has an empty body, so every broadcast it gets is ignored.
 */
package jlr.common.observable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ProvidersChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
