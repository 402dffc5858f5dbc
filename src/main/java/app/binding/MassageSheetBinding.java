/*
 * Binds a bottom sheet whose NestedScrollView root holds a header, three horizontal pickers and
 * three title text views. bind looks up all seven children in one nested chain and constructs the
 * binding only when every one is present. The header and pickers are stored as public fields. The
 * titles must exist in the layout but are not kept.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.HorizontalPickerView;
import com.prireto.landrover.incar.controller.R;

public final class MassageSheetBinding implements ViewBinding {

	public final BottomSheetHeaderView bottomSheetHeader;

	/**
	 * Each of the three pickers is cast to HorizontalPickerView in bind; a view of another class
	 * under that id throws ClassCastException rather than the missing-view error.
	 */
	public final HorizontalPickerView intensityPicker;

	public final HorizontalPickerView programPicker;

	public final HorizontalPickerView zonePicker;

	@NonNull
	private final NestedScrollView rootView;

	/**
	 * The three title text views are accepted but not assigned, so after construction only the
	 * header and pickers remain reachable through fields.
	 */
	private MassageSheetBinding(NestedScrollView rootView, BottomSheetHeaderView bottomSheetHeader,
			HorizontalPickerView intensityPicker, AppCompatTextView massageIntensityPickerTitle,
			AppCompatTextView massageProgramTitle, AppCompatTextView massageTypeTitle, HorizontalPickerView programPicker,
			HorizontalPickerView zonePicker) {
		this.rootView = rootView;
		this.bottomSheetHeader = bottomSheetHeader;
		this.intensityPicker = intensityPicker;
		this.programPicker = programPicker;
		this.zonePicker = zonePicker;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	/**
	 * Order of lookups is header, intensity picker, intensity title, program title, type title,
	 * program picker, zone picker, and a null at any step skips the rest. The root is cast to
	 * NestedScrollView only in the successful return.
	 */
	public static MassageSheetBinding bind(View view) {
		// id tracks the current lookup so the error names the right view; for example, if
		// programPicker is absent, id is R.id.programPicker when control reaches the throw.
		int id = R.id.bottomSheetListHeaderView;
		BottomSheetHeaderView bottomSheetHeader = (BottomSheetHeaderView) ViewBindings.findChildViewById(view, id);
		if (bottomSheetHeader != null) {
			id = R.id.intensityPicker;
			HorizontalPickerView intensityPicker = (HorizontalPickerView) ViewBindings.findChildViewById(view, id);
			if (intensityPicker != null) {
				id = R.id.massageIntensityPickerTitle;
				AppCompatTextView massageIntensityPickerTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
				if (massageIntensityPickerTitle != null) {
					id = R.id.massageProgramTitle;
					AppCompatTextView massageProgramTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
					if (massageProgramTitle != null) {
						id = R.id.massageTypeTitle;
						AppCompatTextView massageTypeTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
						if (massageTypeTitle != null) {
							id = R.id.programPicker;
							HorizontalPickerView programPicker = (HorizontalPickerView) ViewBindings.findChildViewById(view, id);
							if (programPicker != null) {
								id = R.id.zonePicker;
								HorizontalPickerView zonePicker = (HorizontalPickerView) ViewBindings.findChildViewById(view, id);
								if (zonePicker != null) {
									// Reached only after all seven lookups succeed; a root that is
									// not a NestedScrollView fails here with ClassCastException.
									return new MassageSheetBinding((NestedScrollView) view, bottomSheetHeader, intensityPicker,
											massageIntensityPickerTitle, massageProgramTitle, massageTypeTitle, programPicker,
											zonePicker);
								}
							}
						}
					}
				}
			}
		}
		// Every failing branch lands here. The message carries the full resource name of the first
		// missing id, not every absent view.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
