/*
 * Calls one of five small composables again with two stored arguments and a changed mask: a
 * certificate card, a demo run card, a drawer item, the splash screen, or a detail item built from
 * two Strings. It acts as a function taking a Composer and an Integer that is unboxed but unused.
 * firstArg and secondArg must hold the types that the branch for classId casts them to.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource;
import com.dalvitor.pythiangames.data.modal.Certificate;
import com.dalvitor.pythiangames.data.modal.DemoRunItem;
import com.dalvitor.pythiangames.widget.ChallengeCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    // Selects which composable the lambda re-invokes.
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * The changed mask of the original call; each branch sets bit 0 before passing it through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * The caller must place arguments in invoke's order, for example a Certificate then a Context
     * for id 0, or a String then a Function0 for id 2.
     */
    public ComposeScreenLambda(int changed, int classId, Object firstArg, Object secondArg) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        switch (this.classId) {
            case 0:
                ((Integer) changedArg).intValue();
                // Every branch follows this pattern: the incoming Integer is only unboxed, so a
                // non-Integer throws ClassCastException, and the stored mask is used instead.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CertificatesActivityKt.CertificateCard((Certificate) this.firstArg, (Context) this.secondArg, (Composer) composerArg, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DemoRunActivityKt.DemoRunCard((DemoRunItem) this.firstArg, (Context) this.secondArg, (Composer) composerArg, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainActivityKt.DrawerItem((String) this.firstArg, (Function0) this.secondArg, (Composer) composerArg, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike the cards, SplashScreen takes secondArg (the Context) first and firstArg
                // second.
                SplashActivityKt.SplashScreen((Context) this.secondArg, (LocalUserDataSource) this.firstArg, (Composer) composerArg, updateChangedFlags);
                return Unit.INSTANCE;
            // Any classId other than 0 to 3 ends up calling detailItem with two Strings.
            default:
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChallengeCardKt.detailItem((String) this.firstArg, (String) this.secondArg, (Composer) composerArg, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId at 3 and stores the data source in firstArg and the context in secondArg, the
     * reverse of how case 3 passes them.
     */
    public ComposeScreenLambda(LocalUserDataSource localUserDataSource, Context context, int changed) {
        this.classId = 3;
        this.secondArg = context;
        this.firstArg = localUserDataSource;
        this.changed = changed;
    }
}
