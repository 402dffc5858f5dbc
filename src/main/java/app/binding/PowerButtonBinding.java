/*
 * Binds a single toggle button inflated straight into a caller-supplied parent. The parent then
 * serves as the binding's root. If no view has the button's id, bind throws a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

import java.util.Objects;

public final class PowerButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatToggleButton powerButton;

  private PowerButtonBinding(@NonNull View rootView,
      @NonNull AppCompatToggleButton powerButton) {
    this.rootView = rootView;
    this.powerButton = powerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent" before
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // This inflate call attaches the button layout to parent, and bind then searches parent for
    // the toggle.
    inflater.inflate(R.layout.view_power_button, parent);
    return bind(parent);
  }

  @NonNull
  public static PowerButtonBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.powerButton;
      AppCompatToggleButton powerButton = ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container holding the toggle id can be bound.
      return new PowerButtonBinding(rootView, powerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
