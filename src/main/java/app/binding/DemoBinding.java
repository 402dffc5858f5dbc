/*
 * Binds a demo screen with a ConstraintLayout root, exposing its analytics switch, crash and
 * send-logs buttons, and toolbar. bind expects an already inflated tree and searches six ids in
 * order, throwing at the first one that is missing. The layout must therefore contain every one of
 * those ids before any field can be used.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class DemoBinding implements ViewBinding {
  @NonNull
  public final SwitchCompat analytics;

  @NonNull
  public final AppCompatButton crashApp;

  @NonNull
  public final AppCompatButton sendLogs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final ConstraintLayout rootView;

  private DemoBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat analytics,
      @NonNull AppCompatButton clearVehiclesButton, @NonNull AppCompatButton crashApp,
      @NonNull AppCompatButton sendLogs, @NonNull Toolbar toolbar,
      @NonNull LinearLayoutCompat vehiclesLayout) {
    this.rootView = rootView;
    this.analytics = analytics;
    this.crashApp = crashApp;
    this.sendLogs = sendLogs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, id still holds the id whose lookup returned null. For instance, if demoAnalytics
    // and demoClearVehicles are found but demoCrashApp is not, the message names demoCrashApp, and
    // demoSendLogs, demoToolbar and demoVehiclesLayout are not searched.
    missingId: {
      id = R.id.demoAnalytics;
      SwitchCompat analytics = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }

      id = R.id.demoClearVehicles;
      AppCompatButton clearVehiclesButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (clearVehiclesButton == null) {
        break missingId;
      }

      id = R.id.demoCrashApp;
      AppCompatButton crashApp = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (crashApp == null) {
        break missingId;
      }

      id = R.id.demoSendLogs;
      AppCompatButton sendLogs = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendLogs == null) {
        break missingId;
      }

      id = R.id.demoToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.demoVehiclesLayout;
      LinearLayoutCompat vehiclesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (vehiclesLayout == null) {
        break missingId;
      }

      // Construction happens only once all six lookups succeed, so every field handed to callers
      // is non-null, matching the NonNull annotations.
      return new DemoBinding((ConstraintLayout) rootView, analytics, clearVehiclesButton, crashApp,
          sendLogs, toolbar, vehiclesLayout);
    }
    // The id is converted back to its resource name only on failure, which keeps that lookup off
    // the successful path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
