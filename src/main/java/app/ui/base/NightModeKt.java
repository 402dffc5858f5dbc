/*
 * Reports whether a Context's current configuration has night mode switched on.
 */
package app.ui.base;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class NightModeKt{
    public static final boolean isNightModeActive(Context $this$isNightModeActive){
        Intrinsics.checkNotNullParameter($this$isNightModeActive, "$this$isNightModeActive");
        Resources resources = $this$isNightModeActive.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // Masks uiMode with 48 (UI_MODE_NIGHT_MASK) and tests for 32 (UI_MODE_NIGHT_YES), so "no"
        // and undefined both give false.
        return (resources.getConfiguration().uiMode & 48) == 32;
    }
}
