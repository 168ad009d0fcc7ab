/*
 * Identity mapping that hands back the same list, typed as an Iterable.
 */
package com.bradara.android.core.history.service

internal object HistoryServiceLoadMatchesBySeason2 : Function1<List<Any?>, Iterable<Any?>> {
    override
    fun invoke(list: List<Any?>): Iterable<Any?> = list
}
