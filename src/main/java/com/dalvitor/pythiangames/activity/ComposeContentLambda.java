/*
 * Stores the arguments of one of eight composable calls and calls that composable again when
 * invoked with a Composer, so a piece of UI can be re-run with the values it last received.
 * classId picks the target. Each constructor writes its parameters into the four generic slots at
 * the exact positions that the matching switch branch casts them back from. The Integer passed to
 * invoke is only unboxed; what reaches the composable is the stored changed mask with bit 0 set.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.dalvitor.pythiangames.data.modal.EventItem;
import com.dalvitor.pythiangames.data.modal.MainViewModel;
import com.dalvitor.pythiangames.screens.EventScreenKt;
import com.dalvitor.pythiangames.widget.ChallengeCardKt;
import com.dalvitor.pythiangames.widget.CustomDialogsKt;
import com.dalvitor.pythiangames.widget.SearchBarKt;
import com.dalvitor.pythiangames.widget.SwitchableEventsSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    // Selects which composable the lambda re-invokes.
    public final int classId;
    /**
     * The type held here depends on classId: a Modifier for 0, a MainViewModel for 1, a
     * NavHostController for 2, an ImageVector for 4, or the first List for the default branch. A
     * type that does not match the id fails with ClassCastException in invoke.
     */
    public final Object firstArg;
    /**
     * Holds a String for ids 0, 1, 2, 4, 5 and 6, a MainViewModel for 3, and the second List in
     * the default branch.
     */
    public final Object secondArg;
    /**
     * Holds the callback for 1, the MainViewModel for 2 and for the default branch, the
     * NavController for 3, and a second String for 0, 4, 5 and 6 (the placeholder for 6).
     */
    public final Object thirdArg;
    /**
     * Holds the Context for ids 0 to 3, the Function0 action for 4 to 6, and the NavController in
     * the default branch.
     */
    public final Object fourthArg;
    /**
     * The changed mask of the original call; invoke ORs in 1 before passing it on.
     */
    public final int changed;

    /**
     * Login screen target with fixed id 1: the Context goes to fourthArg and the view model to
     * firstArg, matching the casts in case 1 rather than the parameter order.
     */
    public ComposeContentLambda(Context context, MainViewModel viewModel, String text, Function1 handler, int changed) {
        this.classId = 1;
        this.fourthArg = context;
        this.firstArg = viewModel;
        this.secondArg = text;
        this.thirdArg = handler;
        this.changed = changed;
    }

    /**
     * Bottom bar target with fixed id 2: the NavHostController goes to firstArg and the view model
     * to thirdArg.
     */
    public ComposeContentLambda(Context context, String text, NavHostController navController, MainViewModel viewModel, int changed) {
        this.classId = 2;
        this.fourthArg = context;
        this.secondArg = text;
        this.firstArg = navController;
        this.thirdArg = viewModel;
        this.changed = changed;
    }

    /**
     * Event card target with fixed id 3: the NavController lands in thirdArg and the Context in
     * fourthArg, so the slot order differs from the call order in case 3.
     */
    public ComposeContentLambda(EventItem event, MainViewModel viewModel, Context context, NavController navController, int changed) {
        this.classId = 3;
        this.firstArg = event;
        this.secondArg = viewModel;
        this.fourthArg = context;
        this.thirdArg = navController;
        this.changed = changed;
    }

    /**
     * Generic form whose slots must already be in invoke's order: classId 0 expects Modifier,
     * String, String, Context, and any id outside 0 to 6 expects List, List, MainViewModel,
     * NavController.
     */
    public ComposeContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int classId) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
    }

    /**
     * Used with id 4 or 5: text goes to secondArg, secondText to thirdArg and action to fourthArg,
     * while firstArg must be an ImageVector for 4 and a String for 5.
     */
    public ComposeContentLambda(String text, String secondText, Object firstArg, Function0 action, int changed, int classId) {
        this.classId = classId;
        this.secondArg = text;
        this.thirdArg = secondText;
        this.firstArg = firstArg;
        this.fourthArg = action;
        this.changed = changed;
    }

    /**
     * Search bar target with fixed id 6: the text-change callback sits in firstArg and the current
     * text in secondArg.
     */
    public ComposeContentLambda(String text, Function1 onTextChange, String placeholder, Function0 action, int changed) {
        this.classId = 6;
        this.secondArg = text;
        this.firstArg = onTextChange;
        this.thirdArg = placeholder;
        this.fourthArg = action;
        this.changed = changed;
    }

    /**
     * Casts the composer once, then each branch casts the stored slots back to the target's
     * parameter types and returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        Composer composer = (Composer) composerArg;
        switch (this.classId) {
            case 0:
                ((Integer) changedArg).intValue();
                // ORing 1 sets bit 0 of the mask, which the Compose runtime reads as forcing the
                // call to run instead of skipping. For example, a stored 0b0110 becomes 0b0111
                // before it passes through updateChangedFlags.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CertificatePreviewActivityKt.CertificatePreviewScreen((Modifier) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (Context) this.fourthArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginActivityKt.LoginScreen((Context) this.fourthArg, (MainViewModel) this.firstArg, (String) this.secondArg, (Function1) this.thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainActivityKt.MyBottomBar((Context) this.fourthArg, (String) this.secondArg, (NavHostController) this.firstArg, (MainViewModel) this.thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EventScreenKt.EventWithSponsorsCard((EventItem) this.firstArg, (MainViewModel) this.secondArg, (Context) this.fourthArg, (NavController) this.thirdArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChallengeCardKt.detailIconItem((String) this.secondArg, (String) this.thirdArg, (ImageVector) this.firstArg, (Function0) this.fourthArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CustomDialogsKt.MessageDialog((String) this.secondArg, (String) this.thirdArg, (String) this.firstArg, (Function0) this.fourthArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 6:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchBarKt.RoundedSearchBar((String) this.secondArg, (Function1) this.firstArg, (String) this.thirdArg, (Function0) this.fourthArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every classId outside 0 to 6, for example 7, lands here.
            default:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SwitchableEventsSectionKt.SwitchableEventsSection((List) this.firstArg, (List) this.secondArg, (MainViewModel) this.thirdArg, (NavController) this.fourthArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
