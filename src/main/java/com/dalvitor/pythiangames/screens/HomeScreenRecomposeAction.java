/*
 * Captures every argument of the HomeScreen composable and replays them unchanged whenever invoke
 * is called with a Composer. These arguments are the Context, both view models, the user data
 * source, two flags, three texts, a progress value, a MutableState, two callbacks and a
 * NavController. HomeScreen takes two change-flag ints, held here as changed and changed1, and
 * both are passed through updateChangedFlags before each call. The Integer that invoke receives as
 * its second argument is read and dropped, so the stored flags are used instead.
 */
package com.dalvitor.pythiangames.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource;
import com.dalvitor.pythiangames.data.modal.MainViewModel;
import com.dalvitor.pythiangames.data.modal.SharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenRecomposeAction implements Function2 {
    public final Context context;
    public final MainViewModel viewModel;
    public final LocalUserDataSource userDataSource;
    public final boolean firstFlag;
    public final String firstText;
    public final String secondText;
    public final float progress;
    public final MutableState state;
    public final String thirdText;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean secondFlag;
    public final NavController navController;
    public final SharedViewModel sharedViewModel;
    /**
     * First flag word for HomeScreen; bit 0 is ORed into it at invoke time.
     */
    public final int changed;
    /**
     * Second flag word; it goes through updateChangedFlags with no bit forced.
     */
    public final int changed1;

    public HomeScreenRecomposeAction(Context context, MainViewModel mainViewModel, LocalUserDataSource localUserDataSource, boolean firstFlag, String firstText, String secondText, float progress, MutableState mutableState, String thirdText, Function0 firstAction, Function0 secondAction, boolean secondFlag, NavController navController, SharedViewModel sharedViewModel, int changed, int changed1) {
        this.context = context;
        this.viewModel = mainViewModel;
        this.userDataSource = localUserDataSource;
        this.firstFlag = firstFlag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.progress = progress;
        this.state = mutableState;
        this.thirdText = thirdText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.secondFlag = secondFlag;
        this.navController = navController;
        this.sharedViewModel = sharedViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets bit 0 set, so that marker appears once, in the first flag
        // int of the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match HomeScreen's signature: the Composer comes right after
        // sharedViewModel, followed by the two updated flag ints in the same order as changed and
        // changed1.
        HomeScreenKt.HomeScreen(this.context, this.viewModel, this.userDataSource, this.firstFlag, this.firstText, this.secondText, this.progress, this.state, this.thirdText, this.firstAction, this.secondAction, this.secondFlag, this.navController, this.sharedViewModel, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
