/*
 * Callback that takes a filter id, asks the view model to load the latest updates for that id
 * using the held Context, and then marks the shared filter state as selected.
 */
package com.dalvitor.pythiangames.widget;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.dalvitor.pythiangames.data.modal.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LatestUpdatesRefresher implements Function1<Integer, Unit> {
    public final MainViewModel viewModel;
    public final Context context;
    public final MutableState selectedFilter;

    public LatestUpdatesRefresher(Context context, MutableState selectedFilter, MainViewModel viewModel) {
        this.viewModel = viewModel;
        this.context = context;
        this.selectedFilter = selectedFilter;
    }

    @Override
    public final Unit invoke(Integer obj) {
        MainViewModel viewModel = this.viewModel;
        Context context = this.context;
        MutableState selectedFilter = this.selectedFilter;
        // Unboxing a null Integer throws NullPointerException here, before any request is made.
        int intValue = obj.intValue();
        viewModel.getLatestUpdates(context, intValue);
        // The state is set to true on every call, whatever the id, and only after the load has
        // been started.
        selectedFilter.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
