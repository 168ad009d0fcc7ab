/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer interfaces so the same
 * lambda can be passed to either, and apply returns the lambda's result cast to R whatever value
 * kind holds.
 */
package com.bradara.android.core.ui.player

internal class Function1Adapter<T : Any, R>(private val function: (T) -> R, private val kind: Int) : io.reactivex.functions.Function<T, R>,
    io.reactivex.functions.Consumer<T> {

    override fun apply(t: T): R = when(kind) {
        0 -> function(t) as R
        1 -> function(t) as R
        2 -> function(t) as R
        3 -> function(t) as R
        4 -> function(t) as R
        5 -> function(t) as R
        6 -> function(t) as R
        7 -> function(t) as R
        8 -> function(t) as R
        9 -> function(t) as R
        10 -> function(t) as R
        11 -> function(t) as R
        12 -> function(t) as R
        13 -> function(t) as R
        14 -> function(t) as R
        15 -> function(t) as R
        else -> function(t) as R
    }

    /**
     * Runs the same function and throws its result away.
     */
    override fun accept(t: T) {
        function(t)
    }
}
