/*
 * Binds a sheet layout rooted at a ConstraintLayout with a cancel text view, a RecyclerView and
 * three header views. bind requires all five children and throws on the first missing one. The
 * constructor keeps the root, the cancel view and the list.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

public final class OptionsSheetBinding implements ViewBinding {

	public final AppCompatTextView cancel;

	public final RecyclerView recyclerView;

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The divider, drag handle and shadow are required by bind but are not stored in fields.
	 */
	private OptionsSheetBinding(ConstraintLayout rootView, AppCompatTextView cancel, RecyclerView recyclerView,
			View sheetHeaderDivider, AppCompatImageView sheetHeaderDragHandle, View sheetHeaderShadow) {
		this.rootView = rootView;
		this.cancel = cancel;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Five lookups run in this order: cancel, list, divider, drag handle, shadow. The divider and
	 * shadow are taken as plain View without a cast, so any view type under those ids satisfies
	 * them, while the others must match their cast types.
	 */
	public static OptionsSheetBinding bind(View view) {
		// If the list is missing, id holds R.id.optionsRecyclerView and the header lookups never
		// run.
		int id = R.id.optionsCancel;
		AppCompatTextView cancel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
		if (cancel != null) {
			id = R.id.optionsRecyclerView;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if (recyclerView != null) {
				id = R.id.sheetHeaderDivider;
				View sheetHeaderDivider = ViewBindings.findChildViewById(view, id);
				if (sheetHeaderDivider != null) {
					id = R.id.sheetHeaderDragHandle;
					AppCompatImageView sheetHeaderDragHandle = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
					if (sheetHeaderDragHandle != null) {
						id = R.id.sheetHeaderShadow;
						View sheetHeaderShadow = ViewBindings.findChildViewById(view, id);
						if (sheetHeaderShadow != null) {
							// Root cast to ConstraintLayout happens only here, after every child
							// check has passed.
							return new OptionsSheetBinding((ConstraintLayout) view, cancel, recyclerView,
									sheetHeaderDivider, sheetHeaderDragHandle, sheetHeaderShadow);
						}
					}
				}
			}
		}
		// Shared failure path; getResourceName turns the int id into its package:type/entry form
		// for the message.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
