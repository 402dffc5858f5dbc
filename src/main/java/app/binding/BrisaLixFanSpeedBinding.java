/*
 * Binds a row layout whose ConstraintLayout root holds an icon and a fan-speed text view. inflate
 * builds the layout and hands it to bind, which requires both children and keeps only the text
 * view.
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

public final class BrisaLixFanSpeedBinding implements ViewBinding {

	private final ConstraintLayout root;

	public final AppCompatTextView fanSpeedValue;

	/**
	 * The icon argument is required by bind but is not stored; only the root and the value view
	 * become fields.
	 */
	private BrisaLixFanSpeedBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatTextView fanSpeedValue) {
		this.root = root;
		this.fanSpeedValue = fanSpeedValue;
	}

	public static BrisaLixFanSpeedBinding bind(View view) {
		int id = R.id.brisaLixFanSpeedIcon;
		AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
		if (icon != null) {
			id = R.id.brisaLixFanSpeedValue;
			AppCompatTextView fanSpeedValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (fanSpeedValue != null) {
				// The root cast happens only after both children are found, so a root that is not
				// a ConstraintLayout fails here with ClassCastException.
				return new BrisaLixFanSpeedBinding((ConstraintLayout) view, icon, fanSpeedValue);
			}
		}
		// id still holds whichever lookup returned null; for example, a missing value view reports
		// R.id.brisaLixFanSpeedValue.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static BrisaLixFanSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
		// parent is passed only so the inflater can build layout parameters, and attachment is
		// done by hand below, so parent must be non-null when attachToRoot is true.
		View root = inflater.inflate(R.layout.item_fan_speed, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	public ConstraintLayout getRoot() {
		return root;
	}

}
