/*
 * Binds a seat-selection layout whose ConstraintLayout root contains an assign text view, a
 * divider, a header, a seat selector and a label. bind needs all five children and builds the
 * binding only when they are present. The assign view, the selector and the label are kept as
 * fields, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.SeatSelectorView;
import com.prireto.landrover.incar.controller.R;

public final class SeatSelectionBinding implements ViewBinding {

	public final AppCompatTextView seatSelectionAssign;

	public final SeatSelectorView seatSelector;

	public final AppCompatTextView selectedSeatLabel;

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The divider and header arguments are required lookups in bind but are not assigned to
	 * fields.
	 */
	private SeatSelectionBinding(ConstraintLayout rootView, AppCompatTextView seatSelectionAssign,
			View seatSelectionAssignDivider, BottomSheetHeaderView seatSelectionHeader, SeatSelectorView seatSelector,
			AppCompatTextView selectedSeatLabel) {
		this.rootView = rootView;
		this.seatSelectionAssign = seatSelectionAssign;
		this.seatSelector = seatSelector;
		this.selectedSeatLabel = selectedSeatLabel;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Lookup order is assign text, divider, header, seat selector, label. The divider is fetched
	 * as a plain View with no cast, so any view type satisfies it. The header and selector casts
	 * throw ClassCastException if the layout holds a different class under those ids.
	 */
	public static SeatSelectionBinding bind(View view) {
		// id is updated before each lookup so the error names the first view that returned null;
		// for a missing label it is R.id.seatSelectionSelectedSeatLabel.
		int id = R.id.seatSelectionAssign;
		AppCompatTextView seatSelectionAssign = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
		if (seatSelectionAssign != null) {
			id = R.id.seatSelectionAssignDivider;
			View seatSelectionAssignDivider = ViewBindings.findChildViewById(view, id);
			if (seatSelectionAssignDivider != null) {
				id = R.id.seatSelectionHeader;
				BottomSheetHeaderView seatSelectionHeader = (BottomSheetHeaderView) ViewBindings.findChildViewById(view, id);
				if (seatSelectionHeader != null) {
					id = R.id.seatSelectionSeatSelector;
					SeatSelectorView seatSelector = (SeatSelectorView) ViewBindings.findChildViewById(view, id);
					if (seatSelector != null) {
						id = R.id.seatSelectionSelectedSeatLabel;
						AppCompatTextView selectedSeatLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
						if (selectedSeatLabel != null) {
							// The root becomes a ConstraintLayout only at this point, so a wrongly
							// typed root is detected after the child checks.
							return new SeatSelectionBinding((ConstraintLayout) view, seatSelectionAssign,
									seatSelectionAssignDivider, seatSelectionHeader, seatSelector, selectedSeatLabel);
						}
					}
				}
			}
		}
		// Only the first missing view is reported, because the nested checks stop at the first
		// null.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
