/*
 * Binds a row layout with a ConstraintLayout root that holds a vent icon and a vents text view.
 * inflate creates the layout from item_electrical_vents and delegates to bind, which insists on
 * both children and keeps the text view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

public final class BrisaLixVentsBinding implements ViewBinding {

	private final ConstraintLayout root;

	public final AppCompatTextView ventsValue;

	/**
	 * The icon is checked for presence in bind but is not assigned to a field.
	 */
	private BrisaLixVentsBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatTextView ventsValue) {
		this.root = root;
		this.ventsValue = ventsValue;
	}

	public static BrisaLixVentsBinding bind(View view) {
		int id = R.id.brisaLixVentIcon;
		AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
		if (icon != null) {
			id = R.id.brisaLixVentsValue;
			AppCompatTextView ventsValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (ventsValue != null) {
				// This cast runs only once both lookups succeed, so a wrongly typed root throws
				// ClassCastException instead of the missing-view error.
				return new BrisaLixVentsBinding((ConstraintLayout) view, icon, ventsValue);
			}
		}
		// If the icon lookup fails, id is still R.id.brisaLixVentIcon and the value view is never
		// searched.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static BrisaLixVentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
		// Inflating with attachToRoot false and then calling addView manually means the returned
		// view is always the row root; passing true with a null parent throws.
		View root = inflater.inflate(R.layout.item_electrical_vents, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	public ConstraintLayout getRoot() {
		return root;
	}

}
