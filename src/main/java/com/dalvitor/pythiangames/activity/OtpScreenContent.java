/*
 * Re-runs the OTP screen's CharacterBox composable with a captured string, integer and
 * changed-flags value, in Compose's Composer-plus-int lambda shape.
 */
package com.dalvitor.pythiangames.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpScreenContent implements Function2 {
    public final int value;
    public final String text;
    public final int flags;

    public OtpScreenContent(int i, String str, int i2) {
        this.value = i;
        this.text = str;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order differs from the constructor: the text comes first, then the integer.
        // The flags get their lowest bit forced on.
        OtpActivityKt.CharacterBox(this.text, this.value, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
