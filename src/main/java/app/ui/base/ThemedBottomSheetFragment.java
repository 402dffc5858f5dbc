package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import ra.g_2;
import ra.l_2;

/**
 * A bottom sheet fragment which inflates the given layout, if any, and applies
 * the given peek height and fit-to-contents setting to its dialog's behavior.
 */
public class ThemedBottomSheetFragment extends BottomSheetDialogFragment{
    /**
     * Passed to inflate in s0, so it holds a layout resource. Null makes s0 fall back to super.s0.
     */
    private final Integer themeResId;
    private final int peekHeight;
    private final boolean fitToContents;
    private HashMap viewCache;

    @Override
    public int T1(){
        return StyleIds.bottomSheetTheme;
    }

    public ThemedBottomSheetFragment(){
        // A mask of 7 sets bits 0, 1 and 2, so all three defaults apply: no layout, a peek height
        // of 4, and fitToContents false.
        this(null, 0, false, 7, null);
    }

    public ThemedBottomSheetFragment(Integer themeResId, int peekHeight, boolean fitToContents){
        super();
        this.themeResId = themeResId;
        this.peekHeight = peekHeight;
        this.fitToContents = fitToContents;
    }

    @Override
    public Dialog U1(Bundle savedInstanceState){
        BottomSheetDialog dialog = new BottomSheetDialog(this.q1(), this.T1());
        BottomSheetBehavior behavior = dialog.m();
        l_2.b(behavior, "behavior");
        // The peek height and fitToContents are applied to the behavior before the dialog is
        // returned.
        behavior.B0(peekHeight);
        behavior = dialog.m();
        l_2.b(behavior, "behavior");
        behavior.A0(fitToContents);
        return dialog;
    }

    public void clearCache(){
        HashMap cache = this.viewCache;
        // This does nothing while viewCache is null.
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View s0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view;
        l_2.f(inflater, "inflater");
        if (this.themeResId != null){
            int theme = this.themeResId;
            view = inflater.inflate(theme, container, false);
            if (view != null){
                return view;
            }else{
                return super.s0(inflater, container, savedInstanceState);
            }
        }else{
            return super.s0(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void v0(){
        super.v0();
        // The cache is emptied after super.v0(), once the fragment's own teardown has run.
        this.clearCache();
    }

    // Uses the default for each argument whose bit is set in mask.
    public ThemedBottomSheetFragment(Integer themeResId, int peekHeight, boolean fitToContents, int mask, g_2 marker){
        // Example: a mask of 2 keeps themeResId and fitToContents but replaces peekHeight with 4.
        this((mask & 1) != 0 ? null : themeResId, (mask & 2) != 0 ? 4 : peekHeight, (mask & 4) != 0 ? false : fitToContents);
    }
}
