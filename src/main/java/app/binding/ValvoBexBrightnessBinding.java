package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.HorizontalNumberPicker;
import com.prireto.landrover.incar.controller.R;

public final class ValvoBexBrightnessBinding implements c1.a_2 {

	public final BottomSheetHeaderView valvoBexBottomSheetHeader;

	public final HorizontalNumberPicker brightnessPicker;

	private ValvoBexBrightnessBinding(ConstraintLayout rootView, BottomSheetHeaderView valvoBexBottomSheetHeader,
			HorizontalNumberPicker brightnessPicker, AppCompatTextView valvoBexBrightnessTitle) {
		this.valvoBexBottomSheetHeader = valvoBexBottomSheetHeader;
		this.brightnessPicker = brightnessPicker;
	}

	/**
	 * Requires the header, the brightness picker and the title, in that order. The title has no
	 * field, yet its absence still fails the bind. The root must be a ConstraintLayout, which is
	 * checked only after all three succeed.
	 */
	public static ValvoBexBrightnessBinding bind(View view) {
		int id = R.id.valvoBexBottomSheetHeader;
		BottomSheetHeaderView valvoBexBottomSheetHeader = (BottomSheetHeaderView) c1.b_2.a(view, id);
		if (valvoBexBottomSheetHeader != null) {
			id = R.id.valvoBexBrightnessPicker;
			HorizontalNumberPicker brightnessPicker = (HorizontalNumberPicker) c1.b_2.a(view, id);
			if (brightnessPicker != null) {
				id = R.id.valvoBexBrightnessTitle;
				AppCompatTextView valvoBexBrightnessTitle = (AppCompatTextView) c1.b_2.a(view, id);
				if (valvoBexBrightnessTitle != null) {
					return new ValvoBexBrightnessBinding((ConstraintLayout) view, valvoBexBottomSheetHeader, brightnessPicker,
							valvoBexBrightnessTitle);
				}
			}
		}
		// id names the first null result. For example, with both picker and title missing, the
		// picker's id is reported because it is checked first.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
