/*
 * Replays one of two label-and-value composables: ProfileInfoIconBox from the profile screen or
 * IconTextDisplay from the switchable events section. Java picks the constructor by argument
 * types, so the two overloads differ only in whether the strings or the ImageVector come first,
 * and each one fixes kind to match. In both branches bit 0 of the stored flags is set before
 * updateChangedFlags.
 */
package com.dalvitor.pythiangames.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.dalvitor.pythiangames.widget.SwitchableEventsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionRecomposeAction implements Function2 {
    // 0 recomposes the profile info box, anything else the icon text display.
    public final int kind;
    public final ImageVector icon;
    public final String label;
    public final String value;
    public final Modifier modifier;
    public final int changed;

    /**
     * Strings-first overload; it sets kind to 0, so invoke calls ProfileInfoIconBox.
     */
    public SectionRecomposeAction(String label, String value, ImageVector imageVector, Modifier modifier, int changed) {
        this.kind = 0;
        this.label = label;
        this.value = value;
        this.icon = imageVector;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * ImageVector-first overload; it sets kind to 1, which invoke treats like any non-zero value
     * and sends to IconTextDisplay.
     */
    public SectionRecomposeAction(ImageVector imageVector, String label, String value, Modifier modifier, int changed) {
        this.kind = 1;
        this.icon = imageVector;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = this.label;
                ImageVector imageVector = this.icon;
                // ProfileInfoIconBox takes the Modifier first, then icon, label and value, while
                // IconTextDisplay below takes the Modifier after the two strings.
                ProfileScreenKt.ProfileInfoIconBox(this.modifier, imageVector, label, this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageVector imageVector2 = this.icon;
                String label2 = this.label;
                String value2 = this.value;
                SwitchableEventsSectionKt.IconTextDisplay(imageVector2, label2, value2, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
