/*
 * Builds the PIN entry layout on demand for PinEntryView, which wraps this factory in a Kotlin
 * lazy. invoke therefore runs on the first binding access and inflates PinEntryBinding with the
 * view's context, passing the view as parent.
 */
package com.prireto.incar.controller.settings.profiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.binding.PinEntryBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    final View view;

    public BindingFactory(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater from = LayoutInflater.from(this.view.getContext());
        // The cast means the wrapped view must be a ViewGroup.
        return PinEntryBinding.inflate(from, (ViewGroup) this.view);
    }
}
