/*
 * Deferred view-model lookup. The constructor captures a view-model store owner, a qualifier and
 * parameters. d returns the ViewModel obtained by passing these, together with the MainViewModel
 * class reference, to qb.b_2.a.
 */
package com.prireto.incar.controller.feature.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import ra.m_2;
import ra.s_2;

public final class MainActivity$d extends m_2 implements qa.a_2 {
    final /* synthetic */ dc.a_2 $qualifier;
    final /* synthetic */ qa.a_2 $parameters;
    final /* synthetic */ ViewModelStoreOwner $this_viewModel;

    public MainActivity$d(ViewModelStoreOwner owner, dc.a_2 qualifier, qa.a_2 parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel d() {
        return qb.b_2.a(this.$this_viewModel, this.$qualifier, s_2.b(MainViewModel.class), this.$parameters);
    }
}
