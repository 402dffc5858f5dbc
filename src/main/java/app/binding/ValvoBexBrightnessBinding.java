/*
 * Binds a bottom-sheet layout with a ConstraintLayout root holding a header, a horizontal number
 * picker and a title. bind looks up the three children in order, throws naming the first one
 * missing, and otherwise builds the binding. The header and the picker are kept as fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.HorizontalNumberPicker;
import com.prireto.landrover.incar.controller.R;

public final class ValvoBexBrightnessBinding implements ViewBinding {

	public final BottomSheetHeaderView valvoBexBottomSheetHeader;

	/**
	 * Cast to HorizontalNumberPicker in bind; a different view class under
	 * R.id.valvoBexBrightnessPicker throws ClassCastException instead of the missing-view error.
	 */
	public final HorizontalNumberPicker brightnessPicker;

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * valvoBexBrightnessTitle is required by bind but is not assigned, so the title is not
	 * reachable through a field.
	 */
	private ValvoBexBrightnessBinding(ConstraintLayout rootView, BottomSheetHeaderView valvoBexBottomSheetHeader,
			HorizontalNumberPicker brightnessPicker, AppCompatTextView valvoBexBrightnessTitle) {
		this.rootView = rootView;
		this.valvoBexBottomSheetHeader = valvoBexBottomSheetHeader;
		this.brightnessPicker = brightnessPicker;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Checks header, then picker, then title; a null at any step skips the remaining lookups and
	 * the constructor.
	 */
	public static ValvoBexBrightnessBinding bind(View view) {
		// If the header is absent, id is still R.id.valvoBexBottomSheetHeader at the throw, and
		// neither the picker nor the title is searched.
		int id = R.id.valvoBexBottomSheetHeader;
		BottomSheetHeaderView valvoBexBottomSheetHeader = (BottomSheetHeaderView) ViewBindings.findChildViewById(view, id);
		if (valvoBexBottomSheetHeader != null) {
			id = R.id.valvoBexBrightnessPicker;
			HorizontalNumberPicker brightnessPicker = (HorizontalNumberPicker) ViewBindings.findChildViewById(view, id);
			if (brightnessPicker != null) {
				id = R.id.valvoBexBrightnessTitle;
				AppCompatTextView valvoBexBrightnessTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
				if (valvoBexBrightnessTitle != null) {
					// The root cast occurs only after all three lookups succeed.
					return new ValvoBexBrightnessBinding((ConstraintLayout) view, valvoBexBottomSheetHeader, brightnessPicker,
							valvoBexBrightnessTitle);
				}
			}
		}
		// The message holds the resource name of the failing id, so the error identifies the view
		// by name instead of by a raw integer.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
