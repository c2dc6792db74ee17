/*
 * Click action that opens the details screen for one event. It stores the event as the view
 * model's selected event and then navigates to Routes.EVENT_DETAILS.
 */
package com.dalvitor.pythiangames.widget;

import androidx.navigation.NavController;

import com.dalvitor.pythiangames.data.modal.EventItem;
import com.dalvitor.pythiangames.data.modal.MainViewModel;
import com.dalvitor.pythiangames.screens.Routes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDetailsNavigator implements Function0<Unit> {
    public final EventItem event;
    public final MainViewModel viewModel;
    public final NavController navController;

    public EventDetailsNavigator(EventItem event, MainViewModel viewModel, NavController navController) {
        this.event = event;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        EventItem event = this.event;
        MainViewModel viewModel = this.viewModel;
        NavController navController = this.navController;
        // A null event leaves both the view model and the back stack untouched, so the action does
        // nothing.
        if (event != null) {
            // The route carries no argument, so the selected event stored here is the only event
            // data this navigation passes.
            viewModel.setSelectedEvent(event);
            navController.navigate(Routes.EVENT_DETAILS);
        }
        return Unit.INSTANCE;
    }
}
