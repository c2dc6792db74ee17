/*
 * Re-runs one of six composables, picked by index, with three captured arguments and a
 * changed-flags value. The three Object fields change meaning by index and are cast to the
 * target's parameter types only inside invoke. A mismatched construction therefore fails with
 * ClassCastException when invoked, not when built. The general constructor serves any index. The
 * two (String, String, X, int) constructors fix index 3 and index 4 and store their arguments in
 * different slots to line up with ProfileInfoBox and socialIcon.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavController;

import com.dalvitor.pythiangames.data.modal.EventItem;
import com.dalvitor.pythiangames.data.modal.MainViewModel;
import com.dalvitor.pythiangames.data.modal.Notification;
import com.dalvitor.pythiangames.screens.EventScreenKt;
import com.dalvitor.pythiangames.screens.NotificationScreenKt;
import com.dalvitor.pythiangames.screens.ProfileScreenKt;
import com.dalvitor.pythiangames.widget.ChallengeCardKt;
import com.dalvitor.pythiangames.widget.SwitchableEventsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int index;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;
    public final int changed;

    /**
     * The parameter order is primary, secondary, tertiary, then the flags, with the index last;
     * the two ints must not be swapped.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.index = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.changed = i;
    }

    /**
     * Index 3: the two strings go to secondary and tertiary and the modifier to primary, matching
     * ProfileInfoBox(secondary, tertiary, primary).
     */
    public ScreenContent(String str, String str2, Modifier modifier, int i) {
        this.index = 3;
        this.secondary = str;
        this.tertiary = str2;
        this.primary = modifier;
        this.changed = i;
    }

    /**
     * Index 4: the second string, not the first, is kept in primary, so socialIcon receives
     * (secondary, primary, tertiary) in the order the strings were passed.
     */
    public ScreenContent(String str, String str2, Context context, int i) {
        this.index = 4;
        this.secondary = str;
        this.primary = str2;
        this.tertiary = context;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        // The int argument is only dereferenced, never used, so a null throws
        // NullPointerException. The captured changed value is what reaches each composable.
        Integer anyInt = (Integer) obj2;
        switch (index) {
            case 0: {
                anyInt.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OtpActivityKt.OtpInputField((Modifier) this.primary, (String) this.secondary, (Function2) this.tertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                anyInt.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EventScreenKt.EventScreen((Context) this.primary, (MainViewModel) this.secondary, (NavController) this.tertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                anyInt.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationScreenKt.notificationItem((Notification) this.primary, (Context) this.secondary, (FocusManager) this.tertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                anyInt.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileScreenKt.ProfileInfoBox((String) this.secondary, (String) this.tertiary, (Modifier) this.primary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                anyInt.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChallengeCardKt.socialIcon((String) this.secondary, (String) this.primary, (Context) this.tertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 4, negatives included, renders EventCard.
            default: {
                anyInt.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SwitchableEventsSectionKt.EventCard((EventItem) this.primary, (MainViewModel) this.secondary, (NavController) this.tertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
