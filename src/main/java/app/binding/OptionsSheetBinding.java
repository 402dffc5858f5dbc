package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prireto.landrover.incar.controller.R;

public final class OptionsSheetBinding implements c1.a_2 {

	public final AppCompatTextView cancel;

	public final RecyclerView recyclerView;

	private OptionsSheetBinding(ConstraintLayout rootView, AppCompatTextView cancel, RecyclerView recyclerView,
			View sheetHeaderDivider, AppCompatImageView sheetHeaderDragHandle, View sheetHeaderShadow) {
		this.cancel = cancel;
		this.recyclerView = recyclerView;
	}

	/**
	 * All five views must be present, including the three sheet-header views that have no field of
	 * their own. The divider and shadow are taken as plain View, so their types are not
	 * constrained. The root is cast only after every check succeeds.
	 */
	public static OptionsSheetBinding bind(View view) {
		int id = R.id.optionsCancel;
		AppCompatTextView cancel = (AppCompatTextView) c1.b_2.a(view, id);
		if (cancel != null) {
			id = R.id.optionsRecyclerView;
			RecyclerView recyclerView = (RecyclerView) c1.b_2.a(view, id);
			if (recyclerView != null) {
				id = R.id.sheetHeaderDivider;
				View sheetHeaderDivider = c1.b_2.a(view, id);
				if (sheetHeaderDivider != null) {
					id = R.id.sheetHeaderDragHandle;
					AppCompatImageView sheetHeaderDragHandle = (AppCompatImageView) c1.b_2.a(view, id);
					if (sheetHeaderDragHandle != null) {
						id = R.id.sheetHeaderShadow;
						View sheetHeaderShadow = c1.b_2.a(view, id);
						if (sheetHeaderShadow != null) {
							return new OptionsSheetBinding((ConstraintLayout) view, cancel, recyclerView,
									sheetHeaderDivider, sheetHeaderDragHandle, sheetHeaderShadow);
						}
					}
				}
			}
		}
		// The message carries the resource name of the first missing view.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
