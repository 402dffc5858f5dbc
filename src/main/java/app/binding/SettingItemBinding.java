/*
 * Binds a settings row inflated straight into a caller-supplied parent, which becomes the
 * binding's root. bind looks up the subtitle, switch and title by id in alphabetical order. It
 * returns a binding holding all three, or throws a NullPointerException naming the first id that
 * had no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

import java.util.Objects;

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView settingItemSubtitle;

  /**
   * Typed as SwitchCompat, so bind requires the view under this id to be of that class.
   */
  @NonNull
  public final SwitchCompat settingItemSwitch;

  @NonNull
  public final AppCompatTextView settingItemTitle;

  private SettingItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView settingItemSubtitle, @NonNull SwitchCompat settingItemSwitch,
      @NonNull AppCompatTextView settingItemTitle) {
    this.rootView = rootView;
    this.settingItemSubtitle = settingItemSubtitle;
    this.settingItemSwitch = settingItemSwitch;
    this.settingItemTitle = settingItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate call attaches the row content to parent, so bind then runs on parent, not on a
    // separate row root.
    inflater.inflate(R.layout.view_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break from any lookup jumps past the return to the exception code, with id left at the id
    // that was not found.
    missingId: {
      id = R.id.settingItemSubtitle;
      AppCompatTextView settingItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSubtitle == null) {
        break missingId;
      }

      id = R.id.settingItemSwitch;
      SwitchCompat settingItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSwitch == null) {
        break missingId;
      }

      id = R.id.settingItemTitle;
      AppCompatTextView settingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container holding the three ids can be bound.
      return new SettingItemBinding(rootView, settingItemSubtitle, settingItemSwitch,
          settingItemTitle);
    }
    // This is reached only through a break. The failing id's resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
