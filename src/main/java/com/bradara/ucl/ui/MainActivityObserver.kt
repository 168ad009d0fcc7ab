/*
 * Adapts a lambda to a LiveData Observer whose equality and hash follow the lambda, so wrappers of
 * one function instance compare equal.
 */
package com.bradara.ucl.ui

import androidx.lifecycle.Observer

class MainActivityObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is MainActivityObserver<*> &&
            other.function == function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
