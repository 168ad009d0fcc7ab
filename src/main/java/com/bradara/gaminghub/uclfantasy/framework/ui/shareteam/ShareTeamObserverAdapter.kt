/*
 * Adapts a Kotlin function to a LiveData Observer and passes each emitted value straight to it.
 * Equality and hashCode both come from the wrapped function, so two adapters around the same
 * lambda count as the same observer.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ShareTeamObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(it: Any?) {
        function(it)
    }
}
