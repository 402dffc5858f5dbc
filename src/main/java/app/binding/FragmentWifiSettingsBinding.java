/*
 * Binds a screen layout rooted at a ConstraintLayout with a close icon, a description, an icon,
 * two buttons and a title. bind requires all six children, looks them up one after another, and
 * throws on the first absent one. The constructor keeps the root, the close icon, the description
 * and both buttons, and getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

public final class FragmentWifiSettingsBinding implements ViewBinding {

	public final AppCompatImageView closeIcon;

	public final AppCompatTextView description;

	/**
	 * Set from the wifiSettingsLaunchButton lookup in bind.
	 */
	public final AppCompatButton launchButton;

	/**
	 * Set from the constructor parameter passwordButton, which bind fills from
	 * R.id.wifiSettingsPasswordButton.
	 */
	public final AppCompatButton wifiSettingsPasswordButton;

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * wifiSettingsIcon and wifiSettingsTitle are required by bind but are not assigned here, so
	 * the binding cannot reach them after construction.
	 */
	private FragmentWifiSettingsBinding(ConstraintLayout rootView, AppCompatImageView closeIcon, AppCompatTextView description,
			AppCompatImageView wifiSettingsIcon, AppCompatButton launchButton, AppCompatButton passwordButton,
			AppCompatTextView wifiSettingsTitle) {
		this.rootView = rootView;
		this.closeIcon = closeIcon;
		this.description = description;
		this.launchButton = launchButton;
		this.wifiSettingsPasswordButton = passwordButton;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * The six lookups run in a fixed order: close icon, description, icon, launch button, password
	 * button, title. The root is cast to ConstraintLayout only at the return, so an absent child
	 * is reported before a wrongly typed root.
	 */
	public static FragmentWifiSettingsBinding bind(View view) {
		// Each reassignment of id records which lookup is in progress; a missing title leaves id
		// at R.id.wifiSettingsTitle for the error message.
		int id = R.id.wifiSettingsCloseIcon;
		AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
		if (closeIcon != null) {
			id = R.id.wifiSettingsDescription;
			AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
			if (description != null) {
				id = R.id.wifiSettingsIcon;
				AppCompatImageView wifiSettingsIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
				if (wifiSettingsIcon != null) {
					id = R.id.wifiSettingsLaunchButton;
					AppCompatButton launchButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
					if (launchButton != null) {
						id = R.id.wifiSettingsPasswordButton;
						AppCompatButton passwordButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
						if (passwordButton != null) {
							id = R.id.wifiSettingsTitle;
							AppCompatTextView wifiSettingsTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
							if (wifiSettingsTitle != null) {
								return new FragmentWifiSettingsBinding((ConstraintLayout) view, closeIcon, description,
										wifiSettingsIcon, launchButton, passwordButton, wifiSettingsTitle);
							}
						}
					}
				}
			}
		}
		// Shared exit for all six failing branches; it converts the numeric id to its resource
		// name so the message identifies the view.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
