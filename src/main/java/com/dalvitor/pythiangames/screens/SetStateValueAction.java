/*
 * Depending on kind, either writes a stored int into a MutableState or builds a CarouselState; the
 * untyped target holds whatever object the chosen branch needs.
 */
package com.dalvitor.pythiangames.screens;

import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateValueAction implements Function0 {
    /**
     * 0 and 1 both treat target as a MutableState and box value into it; any other value treats
     * target as the item-count supplier for a new CarouselState.
     */
    public final int kind;
    public final int value;
    public final Object target;

    public SetStateValueAction(int value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        int value = this.value;
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 1:
                ((MutableState) target).setValue(Integer.valueOf(value));
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one returns the new state rather than Unit:
                // value becomes the current item, 0f the offset fraction, and target supplies the
                // item count.
                return new CarouselState(value, 0f, (Function0<Integer>) target);
        }
    }
}
