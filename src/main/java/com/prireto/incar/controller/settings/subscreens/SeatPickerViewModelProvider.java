/*
 * Function used by SeatPickerDialog's lazy view model: when invoked, it asks Koin for the
 * SettingsViewModel shared with the fragment's host activity, so the seat chosen here is seen by
 * the other settings screens using it.
 */
package com.prireto.incar.controller.settings.subscreens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.koin.android.compat.SharedViewModelCompat;

import com.prireto.incar.controller.settings.SettingsViewModel;

/**
 * @class com.prireto.incar.controller.settings.subscreens.SeatPickerViewModelProvider
 */
public final class SeatPickerViewModelProvider extends Lambda implements Function0 {
    final Fragment val$fragment;
    final org.koin.core.qualifier.Qualifier val$qualifier;
    final Function0 val$parameters;

    public SeatPickerViewModelProvider(final Fragment fragment, final org.koin.core.qualifier.Qualifier qualifier, final Function0 parameters) {
        super(0);
        this.val$fragment = fragment;
        this.val$qualifier = qualifier;
        this.val$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // SeatPickerDialog passes null for qualifier and parameters, so Koin resolves the default
        // SettingsViewModel definition with no extra parameters.
        return SharedViewModelCompat.getSharedViewModel(this.val$fragment, SettingsViewModel.class, this.val$qualifier, this.val$parameters);
    }
}
