package app.ui.base;

import android.content.Context;
import android.content.res.Resources;

import ra.l_2;

public final class NightModeKt{
    public static final boolean isNightModeActive(Context $this$isNightModeActive){
        l_2.f($this$isNightModeActive, "$this$isNightModeActive");
        Resources resources = $this$isNightModeActive.getResources();
        l_2.b(resources, "resources");
        // 48 is UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. Night mode "undefined" or "no"
        // both give false.
        return (resources.getConfiguration().uiMode & 48) == 32;
    }
}
