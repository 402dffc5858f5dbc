package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.landrover.incar.controller.R;

/**
 * Binding for the Wi-Fi settings layout. Every public field is non-null once bind returns.
 */
public final class WifiSettingsBinding implements c1.a_2 {

	public final AppCompatImageView closeIcon;

	public final AppCompatTextView description;

	public final AppCompatButton launchButton;

	public final AppCompatButton passwordButton;

	private WifiSettingsBinding(ConstraintLayout rootView, AppCompatImageView closeIcon, AppCompatTextView description,
			AppCompatImageView wifiSettingsIcon, AppCompatButton launchButton, AppCompatButton passwordButton,
			AppCompatTextView wifiSettingsTitle) {
		this.closeIcon = closeIcon;
		this.description = description;
		this.launchButton = launchButton;
		this.passwordButton = passwordButton;
	}

	/**
	 * Six views are required in a fixed order: close icon, description, icon, launch button,
	 * password button, title. The icon and title have no field, but a missing one still fails the
	 * bind. Reordering these checks changes which id is reported when several views are absent.
	 */
	public static WifiSettingsBinding bind(View view) {
		int id = R.id.wifiSettingsCloseIcon;
		AppCompatImageView closeIcon = (AppCompatImageView) c1.b_2.a(view, id);
		if (closeIcon != null) {
			id = R.id.wifiSettingsDescription;
			AppCompatTextView description = (AppCompatTextView) c1.b_2.a(view, id);
			if (description != null) {
				id = R.id.wifiSettingsIcon;
				AppCompatImageView wifiSettingsIcon = (AppCompatImageView) c1.b_2.a(view, id);
				if (wifiSettingsIcon != null) {
					id = R.id.wifiSettingsLaunchButton;
					AppCompatButton launchButton = (AppCompatButton) c1.b_2.a(view, id);
					if (launchButton != null) {
						id = R.id.wifiSettingsPasswordButton;
						AppCompatButton passwordButton = (AppCompatButton) c1.b_2.a(view, id);
						if (passwordButton != null) {
							id = R.id.wifiSettingsTitle;
							AppCompatTextView wifiSettingsTitle = (AppCompatTextView) c1.b_2.a(view, id);
							if (wifiSettingsTitle != null) {
								return new WifiSettingsBinding((ConstraintLayout) view, closeIcon, description,
										wifiSettingsIcon, launchButton, passwordButton, wifiSettingsTitle);
							}
						}
					}
				}
			}
		}
		// Reports the first missing view by resource name, not by numeric id.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
