/*
 * Sets the colour of an activity's navigation and status bars, and turns the matching light-bar
 * system UI flag on or off according to a UiStyle. The fragment entry points look up their
 * activity and pass everything to the activity versions. Those set the window colour first, then
 * pick a flag helper from the style, using ThemeUtilsKt.isColorDark to decide the Automatic case.
 * The helpers edit the system UI visibility bits: the decor view's bits for the navigation bar,
 * and its root view's bits for the status bar. Each helper clears the flag before it sets it or
 * leaves it cleared.
 */
package app.ui.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import jlr.style.UiStyle;

import kotlin.jvm.internal.Intrinsics;

public final class SystemBarsKt{
    @TargetApi(23)
    private static final void clearLightStatusBar(View $this$clearLightStatusBar){
        // Bit 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; masking it out keeps every other
        // visibility bit as it was.
        int viewVisibility = $this$clearLightStatusBar.getSystemUiVisibility();
        $this$clearLightStatusBar.setSystemUiVisibility(viewVisibility & ~8192);
    }

    @TargetApi(27)
    private static final void clearLightNavigationBar(View $this$clearLightNavigationBar){
        // Bit 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; only that bit is removed.
        int viewVisibility = $this$clearLightNavigationBar.getSystemUiVisibility();
        $this$clearLightNavigationBar.setSystemUiVisibility(viewVisibility & ~16);
    }

    public static final Unit setFragmentNavigationBar(Fragment $this$setNavigationBar, int color,
                                                      UiStyle navigationBarUIStyle,
                                                      boolean grayNavigationBarIfDark){
        Intrinsics.checkNotNullParameter($this$setNavigationBar, "$this$setNavigationBar");
        Intrinsics.checkNotNullParameter(navigationBarUIStyle, "navigationBarUIStyle");
        Unit result;
        FragmentActivity it = $this$setNavigationBar.getActivity();
        // When getActivity() gives no activity, this returns null and changes no bar. Otherwise it returns
        // Unit.INSTANCE.
        if (it != null){
            FragmentActivity activity = it;
            // Delegates to the activity version, so its API 29 check and its style mapping apply
            // here unchanged.
            setActivityNavigationBar(activity, color, navigationBarUIStyle, grayNavigationBarIfDark);
            result = Unit.INSTANCE;
        }else{
            result = null;
        }

        return result;
    }

    /**
     * Sets the navigation bar colour on the window, then sets or clears the light navigation flag
     * according to the style.
     */
    public static final void setActivityNavigationBar(Activity $this$setNavigationBar, int color,
                                                      UiStyle navigationBarUIStyle,
                                                      boolean grayNavigationBarIfDark){
        Intrinsics.checkNotNullParameter($this$setNavigationBar, "$this$setNavigationBar");
        Intrinsics.checkNotNullParameter(navigationBarUIStyle, "navigationBarUIStyle");

        // With grayNavigationBarIfDark set, devices below API 29 return here, so neither the
        // colour nor the flag changes on them.
        if (grayNavigationBarIfDark && Build.VERSION.SDK_INT < 29){
            return;
        }

        Window window = $this$setNavigationBar.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // The colour is set before the switch, so it applies even when the style branch below
        // returns without touching the flag.
        window.setNavigationBarColor(color);

        // Light breaks out to applyDarkNavigationBar, which clears the flag. Dark calls
        // applyLightNavigationBar, which sets it. Any other style value returns with only the
        // colour changed.
        switch(navigationBarUIStyle){
            case Light:
                break;
            case Automatic:
                // Example: white (255,255,255) has darkness 0, so it is not dark and falls through
                // to set the flag. Black has darkness 1 and breaks out to clear it.
                boolean colorIsDark = ThemeUtilsKt.isColorDark(color);
                if (colorIsDark){
                    break;
                }
                // a light color is handled like Dark
            case Dark:
                applyLightNavigationBar($this$setNavigationBar);
                return;
            default:
                return;
        }

        applyDarkNavigationBar($this$setNavigationBar);
    }

    @TargetApi(27)
    private static final View applyLightNavigationBar(Activity $this$applyLightNavigationBar){
        Window window = $this$applyLightNavigationBar.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View view = window.getDecorView();
        clearLightNavigationBar(view);
        // The flag is cleared first and then OR-ed back in, so it ends up set whatever its earlier
        // state was.
        view.setSystemUiVisibility(view.getSystemUiVisibility() | 16);
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView.apply {\u2026AG_LIGHT_NAVIGATION_BAR\n}");
        return view;
    }


    @TargetApi(27)
    private static final View applyDarkNavigationBar(Activity $this$applyDarkNavigationBar){
        Window window = $this$applyDarkNavigationBar.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View view = window.getDecorView();
        clearLightNavigationBar(view);
        // Leaves the light navigation flag cleared, which is the opposite result to
        // applyLightNavigationBar.
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~16);
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView.apply {\u2026AG_LIGHT_NAVIGATION_BAR\n}");
        return view;
    }

    public static final Unit setFragmentStatusBar(Fragment $this$setStatusBar, int color, UiStyle statusBarUIStyle){
        Intrinsics.checkNotNullParameter($this$setStatusBar, "$this$setStatusBar");
        Intrinsics.checkNotNullParameter(statusBarUIStyle, "statusBarUIStyle");
        Unit result;
        FragmentActivity it = $this$setStatusBar.getActivity();
        // The same as setFragmentNavigationBar: null when getActivity() gives no activity.
        if (it != null){
            FragmentActivity activity = it;
            setActivityStatusBar(activity, color, statusBarUIStyle);
            result = Unit.INSTANCE;
        }else{
            result = null;
        }

        return result;
    }

    public static final void setActivityStatusBar(Activity $this$setStatusBar, int color, UiStyle statusBarUIStyle){
        Intrinsics.checkNotNullParameter($this$setStatusBar, "$this$setStatusBar");
        Intrinsics.checkNotNullParameter(statusBarUIStyle, "statusBarUIStyle");
        // Below API 23 this method does nothing at all: no window flag, no colour and no icon
        // style.
        if (Build.VERSION.SDK_INT >= 23){
            // Integer.MIN_VALUE is WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            // which the window needs before setStatusBarColor has any effect.
            $this$setStatusBar.getWindow().addFlags(Integer.MIN_VALUE);
            Window window = $this$setStatusBar.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setStatusBarColor(color);
            // Uses the same mapping as the navigation bar. Light clears the light status flag.
            // Dark, and an Automatic colour that is not dark, set it. Any other value keeps only
            // the colour change.
            switch(statusBarUIStyle){
                case Light:
                    break;
                case Automatic:
                    boolean isColorDark = ThemeUtilsKt.isColorDark(color);
                    if (isColorDark){
                        break;
                    }
                    // a light color is handled like Dark
                case Dark:
                    applyLightStatusBar($this$setStatusBar);
                    return;
                default:
                    return;
            }

            applyDarkStatusBar($this$setStatusBar);
        }

    }

    @TargetApi(23)
    private static final View applyLightStatusBar(Activity $this$applyLightStatusBar){
        Window window = $this$applyLightStatusBar.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View view = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        // The status bar flag is written on the root view of the decor view, not on the decor view
        // as the navigation helpers do.
        view = view.getRootView();
        clearLightStatusBar(view);
        // Clearing and then OR-ing 8192 leaves the light status flag set however it stood before.
        view.setSystemUiVisibility(view.getSystemUiVisibility() | 8192);
        return view;
    }

    @TargetApi(23)
    private static final View applyDarkStatusBar(Activity $this$applyDarkStatusBar){
        Window window = $this$applyDarkStatusBar.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View view = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        view = view.getRootView();
        clearLightStatusBar(view);
        // Removes only the light status bar flag, leaving the other visibility bits untouched.
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~8192);
        return view;
    }
}
