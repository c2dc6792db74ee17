/*
 * Closes a Material 3 navigation drawer from a click handler by launching a coroutine on a
 * captured scope. Index 0 hands the drawer state to closeDrawerFromMenu, and any other index hands
 * it to closeDrawerFromContent. invoke returns Unit at once, before either suspend call completes.
 */
package com.dalvitor.pythiangames.activity;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerActionLauncher implements Function0<Unit> {
    public final int index;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public DrawerActionLauncher(int i, DrawerState drawerState, CoroutineScope coroutineScope) {
        this.index = i;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // Each case launches its own coroutine on the scope, so the drawer animation runs
                // outside this call.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> CloseDrawerFromMenuKt.closeDrawerFromMenu(this.drawerState, continuation));
                return Unit.INSTANCE;
            default:
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
                // dispatcher and job and is cancelled if that scope is cancelled.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> CloseDrawerFromContentKt.closeDrawerFromContent(this.drawerState, continuation));
                return Unit.INSTANCE;
        }
    }
}
