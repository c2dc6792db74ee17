/*
 * A no-argument function object; each invocation throws NullPointerException and never returns a
 * value.
 */
package com.dalvitor.pythiangames.activity

class ActivityDetailActivitySpecialViewModelsDefault2 : () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
