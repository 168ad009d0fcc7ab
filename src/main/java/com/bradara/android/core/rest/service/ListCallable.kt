/*
 * Returns the list passed to the constructor on every call, since each branch of kind yields that
 * same list.
 */
package com.bradara.android.core.rest.service

import java.util.concurrent.Callable

/** Supplies the captured list when called. */
class ListCallable(val list: List<*>, val kind: Int) : Callable<List<*>> {

    override fun call(): List<*> {
        return when (kind) {
            0 -> list
            1 -> list
            2 -> list
            else -> list
        }
    }
}
