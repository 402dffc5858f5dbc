/*
 * Lists the saved vehicles and opens the edit screen for the one tapped. The list comes from the
 * activity-shared SettingsViewModel, whose vehiclesLive data feeds a VehicleSelectionAdapter. A
 * tap navigates with the vehicle id under "SelectedVehicle", the key EditVehicleFragment reads to
 * build its view model. The toolbar's back arrow navigates up.
 */
package com.prireto.incar.controller.settings.myvehicles;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.prireto.incar.controller.settings.SettingsViewModel;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import databinding.FragmentMyVehiclesBinding;

import extensions.FragmentViewBindingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.base.ThemeUtilsKt;

import app.vehicleselection.VehicleSelectionAdapter;

public final class VehiclesFragment extends Fragment {
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingKt.viewBinding(this, VehiclesBindingFunction.INSTANCE);
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model must be read from a single
     * thread, as these lifecycle callbacks are; no qualifier and no parameters are passed to Koin.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsViewModelFactory(this, null, null));

    public VehiclesFragment() {
        super(R.layout.fragment_my_vehicles);
    }

    private FragmentMyVehiclesBinding getBinding() {
        return (FragmentMyVehiclesBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    private void setupVehicleList() {
        RecyclerView view = getBinding().vehiclesRecyclerView;

        VehicleSelectionAdapter adapter = new VehicleSelectionAdapter(false, false);
        // Returning Unit satisfies the Kotlin function type that the click listener expects.
        adapter.setPrimaryClickListener((item, i) -> {
            NavController navController = FragmentKt.findNavController(this);
            Bundle args = new Bundle();
            // EditVehicleFragment requires this argument, stored as a string under
            // "SelectedVehicle".
            args.putString("SelectedVehicle", item.getId());
            navController.navigate(R.id.action_vehiclesFragment_to_editVehicleFragment, args);
            return Unit.INSTANCE;
        });

        getSettingsViewModel()
                .getVehiclesLive()
                .observe(getViewLifecycleOwner(), it -> {
                    // Each emission replaces the adapter's items; observing with the view
                    // lifecycle owner stops updates once the view is gone.
                    adapter.setItems(it);
                });

        view.setAdapter(adapter);
    }

    private void setupToolbar() {

        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_white_24dp);
        // The back icon is tinted with themeOnSurface; a missing drawable removes the navigation
        // icon.
        getBinding().vehiclesToolbar.setNavigationIcon(drawable == null ? null : ThemeUtilsKt.tintAttr(
                drawable,
                requireContext(),
                R.attr.themeOnSurface));

        getBinding().vehiclesToolbar.setNavigationOnClickListener( it -> {
            NavController navController = FragmentKt.findNavController(this);
            navController.navigateUp();
        });
    }

    @Override
    public void onViewCreated( View view, Bundle state ) {
        super.onViewCreated(view, state);
        setupToolbar();
        setupVehicleList();
    }

    /**
     * Single property reference used by getBinding as the delegate key.
     */
    static final KProperty[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(VehiclesFragment.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/FragmentMyVehiclesBinding;", 0))};
}
