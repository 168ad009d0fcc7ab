/*
 * A zero-argument Unit lambda whose invoke throws NullPointerException every time it is called.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ConstraintLayoutInlined1 protected constructor() : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
