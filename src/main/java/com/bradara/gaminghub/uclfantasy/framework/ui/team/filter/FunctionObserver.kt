package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards each change to [function];
 * two such observers are equal when they wrap the same function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Observers built from the same function compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing the same function keeps this consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
