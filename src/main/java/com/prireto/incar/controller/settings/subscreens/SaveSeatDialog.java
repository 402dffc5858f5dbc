/*
 * Shows a dialog whose last-backup line is filled with the current time and whose two buttons
 * report to the shared settings view model. The DialogFragment constructor supplies the layout,
 * SaveSeatDialogBinder turns the created view into its binding through a delegate, and
 * SaveSeatViewModelProvider fetches the view model lazily on first use. The binding is built from
 * the fragment's view, so it is read only from onViewCreated onward.
 */
package com.prireto.incar.controller.settings.subscreens;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.prireto.incar.controller.settings.SettingsViewModel;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import app.binding.DialogSaveSeatBinding;

import extensions.FragmentViewBindingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import formatting.DateFormatting;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * @class com.prireto.incar.controller.settings.subscreens.SaveSeatDialog
 *
 * @brief Save Seat screen
 */
public final class SaveSeatDialog extends DialogFragment {
    /**
     * Single-entry property table handed to the binding delegate on each read so it knows which
     * property is being resolved; index 0 is the only entry.
     */
    static final KProperty[] delegatedProperties = { Reflection.property1(new PropertyReference1Impl(SaveSeatDialog.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/DialogSaveSeatBinding;", 0))};
    private final FragmentViewBindingDelegate bindingDelegate;
    private final Lazy viewModelDelegate;

    public SaveSeatDialog() {
        super(R.layout.dialog_save_seat);
        // NONE mode adds no locking, so the provider runs once on the first read and later reads
        // return the cached view model; every read here happens in view callbacks on one thread.
        final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SaveSeatViewModelProvider(this, null, null));
        this.bindingDelegate = FragmentViewBindingKt.viewBinding(this, SaveSeatDialogBinder.INSTANCE);
        this.viewModelDelegate = viewModelLazy;
    }

    /**
     * Each call goes through the delegate with this fragment and the property reference.
     */
    private final DialogSaveSeatBinding getBinding() {
        return (DialogSaveSeatBinding) this.bindingDelegate.getValue(this, SaveSeatDialog.delegatedProperties[0]);
    }

    private final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Save button handler: notifies the view model through onFeedbackClicked, then shows a toast
     * whose duration 0 is Toast.LENGTH_SHORT.
     */
    private static final void onFeedbackClick(SaveSeatDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getViewModel().onFeedbackClicked();
        Toast.makeText(dialog.requireContext(), "Coming Soon", 0).show();
    }

    /**
     * Restore button handler: notifies the view model through onSupportClicked, then shows the
     * same short toast.
     */
    private static final void onSupportClick(SaveSeatDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getViewModel().onSupportClicked();
        Toast.makeText(dialog.requireContext(), "Coming Soon", 0).show();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The text uses System.currentTimeMillis(), not a stored backup time, so it shows the
        // moment the view was created and changes every time the dialog is reopened.
        getBinding().lastBackup.setText(this.getString(R.string.save_seat_last_backup, DateFormatting.formatDateTime(System.currentTimeMillis())));
        getBinding().saveButton.setOnClickListener(view1 -> onFeedbackClick(this, view1));
        getBinding().restoreButton.setOnClickListener(view1 -> onSupportClick(this, view1));
    }
}
