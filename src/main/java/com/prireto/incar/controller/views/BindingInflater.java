/*
 * A zero-argument Kotlin function that, when invoked, inflates the sheet header layout using the
 * held view's context, with that view as parent. BottomSheetHeaderView hands one to a lazy, so
 * inflation happens on the first binding access.
 */
package com.prireto.incar.controller.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SheetHeaderBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    final View view;

    public BindingInflater(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater inflater = LayoutInflater.from(this.view.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        // The cast requires the held view to be a ViewGroup.
        return SheetHeaderBinding.inflate(inflater, (ViewGroup) this.view);
    }
}
