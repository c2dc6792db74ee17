/*
 * A one-argument lambda used in three ways chosen by kind. Kinds 0 and 1 receive a LazyListScope
 * and add one row per event from the upcoming or the previous list of an Events value, giving each
 * row the view model, context and NavController. The secondary constructor builds kind 2, which
 * receives a DisposableEffectScope and registers a NotificationsRefreshObserver on a lifecycle
 * owner. That observer is removed when the effect is disposed. The fields are shared by all kinds,
 * so each branch casts them back to the types it expects.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.modal.Events
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.MainViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class EventsListLambda(
    val selectedEvent: Any?,
    val viewModel: MainViewModel,
    val context: Context,
    val navController: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kind 2 reuses the primary fields: the lifecycle owner goes into selectedEvent and the login
     * holder into navController, which is why the else branch casts those fields back to these
     * types.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        viewModel: MainViewModel,
        loginState: Ref.ObjectRef<*>,
        context: Context
    ) : this(lifecycleOwner, viewModel, context, loginState, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // A null Events value or a null upcoming list adds no rows; with three upcoming
                // events, three item calls are made.
                val item = selectedEvent as Events?
                if (item != null) {
                    val upcoming = item.upcoming
                    if (upcoming != null) {
                        val iterator = upcoming.iterator()
                        // Each pass adds one row and the loop breaks as soon as hasNext is false.
                        while (true) {
                            if (iterator.hasNext()) {
                                val nextItem = iterator.next()
                                val _context = context
                                val onEventClick = viewModel
                                // Outside kind 2, navController must hold a NavController or this
                                // cast throws on the first row.
                                val navController = navController as NavController
                                // Each row captures its own event; the LazyColumn composes the row
                                // content later, not during this call.
                                scope.item {
                                    EventWithSponsorsItem(
                                        nextItem,
                                        onEventClick,
                                        _context,
                                        navController
                                    )
                                }
                            } else {
                                break
                            }
                        }
                    }
                }
            }
            // Same as kind 0 but reads the previous list and builds EventWithSponsorsAltItem rows.
            1 -> {
                val scope = p1 as LazyListScope
                val events = selectedEvent as Events?
                if (events != null) {
                    val previous = events.previous
                    // A null previous list leaves the scope with no rows, the same as kind 0.
                    if (previous != null) {
                        val events1 = previous.iterator()
                        while (true) {
                            if (events1.hasNext()) {
                                val i = events1.next()
                                val _context = context
                                val onEventClick = viewModel
                                val navHostController = navController as NavController
                                scope.item {
                                    EventWithSponsorsAltItem(
                                        i,
                                        onEventClick,
                                        _context,
                                        navHostController
                                    )
                                }
                            } else {
                                break
                            }
                        }
                    }
                }
            }
            else -> {

                // Kind 2 runs as a DisposableEffect body, so it must return the
                // DisposableEffectResult from onDispose rather than Unit.
                val scope = p1 as DisposableEffectScope
                val lifecycleOwner = selectedEvent as LifecycleOwner
                val holder = navController as Ref.ObjectRef<MutableState<LoginData?>>

                // Refresh notifications each time the lifecycle resumes
                val observer = NotificationsRefreshObserver(
                    viewModel = viewModel,
                    loginState = holder,
                    context = context
                )

                // A lifecycle that is already resumed delivers ON_RESUME to a newly added
                // observer, so notifications also load on first entry.
                lifecycleOwner.lifecycle.addObserver(observer)
                return scope.onDispose {
                    // Removing the observer on dispose stops refreshes once the effect leaves
                    // composition or restarts.
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

        }
        // The list kinds return Unit because their work is done through the item calls on the
        // scope.
        return Unit
    }
}
