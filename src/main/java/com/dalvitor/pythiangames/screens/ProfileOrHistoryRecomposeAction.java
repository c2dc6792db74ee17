/*
 * Replays one of three screen composables, chosen by kind: HistoryScreen, notificationScreen or
 * ProfileScreen. Each of them takes the same Context, MainViewModel and LocalUserDataSource. Every
 * branch sets bit 0 of the stored changed value and passes it through updateChangedFlags. The
 * Integer that invoke receives as its second argument is unboxed and discarded.
 */
package com.dalvitor.pythiangames.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource;
import com.dalvitor.pythiangames.data.modal.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileOrHistoryRecomposeAction implements Function2 {
    /**
     * 0 selects HistoryScreen and 1 selects notificationScreen; any other value, including
     * negatives, selects ProfileScreen.
     */
    public final int kind;
    public final LocalUserDataSource userDataSource;
    public final MainViewModel viewModel;
    public final Context context;
    public final int changed;

    /**
     * kind is the last constructor argument and comes right after the flags, so swapping the two
     * ints would recompose the wrong screen and pass the selector as flags.
     */
    public ProfileOrHistoryRecomposeAction(Context context, MainViewModel mainViewModel, LocalUserDataSource localUserDataSource, int changed, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = mainViewModel;
        this.userDataSource = localUserDataSource;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HistoryScreenKt.HistoryScreen(this.context, this.viewModel, this.userDataSource, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationScreenKt.notificationScreen(this.context, this.viewModel, this.userDataSource, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileScreenKt.ProfileScreen(this.context, this.viewModel, this.userDataSource, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
