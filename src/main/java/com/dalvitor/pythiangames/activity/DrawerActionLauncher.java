package com.dalvitor.pythiangames.activity;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerActionLauncher implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public DrawerActionLauncher(int i, DrawerState drawerState, CoroutineScope coroutineScope) {
        this.index = i;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Each case launches its own coroutine on the scope, so the drawer animation runs
                // outside this call. The last argument, 3, means the default values are used for
                // the context and start arguments.
                BuildersKt.c(this.scope, null, null, new MainActivity$onCreate$1$5$1$1$1$1$1$1$1$1(this.drawerState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new MainActivity$onCreate$1$5$2$1$1$1$1(this.drawerState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
