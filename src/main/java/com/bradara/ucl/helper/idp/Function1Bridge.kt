/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer, so one lambda can serve
 * as a mapper or a side-effect callback.
 */
package com.bradara.ucl.helper.idp

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Bridge(private val function: Function1<Any?, Any?>,
                      private val caseId: Int
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(t: Any): Any? {
        // caseId 1 expects a SingleSource; 0 and every other value expect FavFolTeams, and a
        // result of another type throws ClassCastException.
        return when(caseId) {
            0 -> {
                function(t) as IdpSyncController.FavFolTeams<*>
            }
            1 -> {
                function(t) as SingleSource<*>
            }
            else -> {
                function(t) as IdpSyncController.FavFolTeams<*>
            }
        }
    }

    override fun accept(t: Any?) {
        function(t)
    }
}
