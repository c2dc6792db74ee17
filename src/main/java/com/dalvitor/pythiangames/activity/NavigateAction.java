/*
 * Navigates the captured NavHostController to the "profile" route for index 0 and to
 * "notification" for any other index.
 */
package com.dalvitor.pythiangames.activity;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0<Unit> {
    public final int index;
    public final NavHostController controller;

    public NavigateAction(NavHostController navHostController, int i) {
        this.index = i;
        this.controller = navHostController;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // The route strings must match destinations registered in the controller's graph;
                // Navigation throws IllegalArgumentException for an unknown route.
                this.controller.navigate("profile");
                return Unit.INSTANCE;
            default:
                this.controller.navigate("notification");
                return Unit.INSTANCE;
        }
    }
}
