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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A bottom sheet fragment which inflates the given layout, if any, and applies
 * the given sheet state and fit-to-contents setting to its dialog's behavior.
 */
public class ThemedBottomSheetFragment extends BottomSheetDialogFragment{
    /**
     * Passed to inflate in onCreateView, so it holds a layout resource. Null falls back to super.onCreateView.
     */
    private final Integer themeResId;
    private final int peekHeight;
    private final boolean fitToContents;
    private HashMap viewCache;

    @Override
    public int getTheme(){
        return StyleIds.bottomSheetTheme;
    }

    public ThemedBottomSheetFragment(){
        // A mask of 7 sets bits 0, 1 and 2, so all three defaults apply: no layout, the collapsed state
        // of 4, and fitToContents false.
        this(null, 0, false, 7, null);
    }

    /** The sheets give their layout alone: the other two take their defaults. */
    public ThemedBottomSheetFragment(Integer themeResId){
        this(themeResId, 0, false, 6, null);
    }

    public ThemedBottomSheetFragment(Integer themeResId, int peekHeight, boolean fitToContents){
        super();
        this.themeResId = themeResId;
        this.peekHeight = peekHeight;
        this.fitToContents = fitToContents;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        BottomSheetBehavior behavior = dialog.getBehavior();
        Intrinsics.checkNotNullExpressionValue(behavior, "behavior");
        // The sheet's state (peekHeight holds a BottomSheetBehavior state: 4 collapsed, 3 expanded)
        // and fitToContents are applied to the behavior before the dialog is
        // returned.
        behavior.setState(peekHeight);
        behavior = dialog.getBehavior();
        Intrinsics.checkNotNullExpressionValue(behavior, "behavior");
        behavior.setFitToContents(fitToContents);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.themeResId != null){
            int theme = this.themeResId;
            view = inflater.inflate(theme, container, false);
            if (view != null){
                return view;
            }else{
                return super.onCreateView(inflater, container, savedInstanceState);
            }
        }else{
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // The cache is emptied after super.onDestroyView(), once the fragment's own teardown has run.
        this.clearCache();
    }

    // Uses the default for each argument whose bit is set in mask.
    public ThemedBottomSheetFragment(Integer themeResId, int peekHeight, boolean fitToContents, int mask, DefaultConstructorMarker marker){
        // Example: a mask of 2 keeps themeResId and fitToContents but replaces peekHeight with 4.
        this((mask & 1) != 0 ? null : themeResId, (mask & 2) != 0 ? 4 : peekHeight, (mask & 4) != 0 ? false : fitToContents);
    }
}
