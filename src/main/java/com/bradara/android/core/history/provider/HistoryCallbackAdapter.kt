/*
 * Lets one Kotlin function act as an RxJava Function, an RxJava Consumer and a Play services task
 * success listener, so the same callback can serve as a map step, a subscriber or a task listener.
 * kind is fixed at construction and only selects a branch inside each method.
 */
package com.bradara.android.core.history.provider

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Every kind forwards the value to callback unchanged.
class HistoryCallbackAdapter(
    private val callback: Function1<Any, Any>,
    private val kind: Int
) : Function<Any, Any>, OnSuccessListener<Any>, Consumer<Any> {

    /**
     * As a map step, the callback's return value becomes the mapped result; kinds 9 and 10,
     * negative kinds and any kind above 23 fall to else.
     */
    override fun apply(value: Any) = when (kind) {
        0 -> callback.invoke(value)
        1 -> callback.invoke(value)
        2 -> callback.invoke(value)
        3 -> callback.invoke(value)
        4 -> callback.invoke(value)
        5 -> callback.invoke(value)
        6 -> callback.invoke(value)
        7 -> callback.invoke(value)
        8 -> callback.invoke(value)
        11 -> callback.invoke(value)
        12 -> callback.invoke(value)
        13 -> callback.invoke(value)
        14 -> callback.invoke(value)
        15 -> callback.invoke(value)
        16 -> callback.invoke(value)
        17 -> callback.invoke(value)
        18 -> callback.invoke(value)
        19 -> callback.invoke(value)
        20 -> callback.invoke(value)
        21 -> callback.invoke(value)
        22 -> callback.invoke(value)
        23 -> callback.invoke(value)
        else -> callback.invoke(value)
    }

    /**
     * As a task's success listener, the callback's result is dropped.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            9 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }

    /**
     * As a consumer, the callback's result is dropped; kinds 9 through 13 fall to else, as does
     * any kind not listed.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            8 -> callback.invoke(value)
            14 -> callback.invoke(value)
            15 -> callback.invoke(value)
            16 -> callback.invoke(value)
            17 -> callback.invoke(value)
            18 -> callback.invoke(value)
            19 -> callback.invoke(value)
            20 -> callback.invoke(value)
            21 -> callback.invoke(value)
            22 -> callback.invoke(value)
            23 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
