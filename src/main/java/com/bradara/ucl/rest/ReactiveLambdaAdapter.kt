/*
 * Wraps one stored payload so it can act either as an RxJava mapping function or as the source of
 * a Single. As a Function, the payload is treated as a one-argument lambda and called with the
 * upstream value. As a SingleOnSubscribe, the payload is treated as a String and used to load
 * broadcasters by round.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.rest.service.BroadcasterService
import com.bradara.features.datacard.components.HeadToHeadViewModel
import io.reactivex.ObservableSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.Serializable

class ReactiveLambdaAdapter(
        private val payload: Serializable,
        private val mode :Int
) : Function<Any, Any>, SingleOnSubscribe<Any> {
    /**
     * Every branch calls the payload with the upstream value and returns its result unchanged;
     * mode only picks the cast. Generic types are erased, so the cast checks only that the payload
     * is a one-argument function. The declared result type is not checked here, and a mismatch
     * shows up later at the caller. A payload that is not a function throws ClassCastException.
     */
    override fun apply(upstream: Any): Any {

        // mode tells which kind of wrapped function the payload is
        return when(mode){




            0 ->  {(payload as (Any) -> ObservableSource<*>).invoke(upstream)}

            1 ->        {(payload as (Any) -> SingleSource<*>).invoke(upstream)}

            2 ->   {(payload as (Any) -> ObservableSource<*>).invoke(upstream)}

            3 ->  { (payload as (Any) -> ObservableSource<*>).invoke(upstream)}

            4 ->    {(payload as (Any) -> ObservableSource<*>).invoke(upstream)}

            5 ->   {(payload as (Any) -> ObservableSource<*>).invoke(upstream)}

            6 -> {    (payload as (Any) -> ResultWrapper<*>).invoke(upstream)}

            7 -> {
                      (payload as (Any) -> List<Any>).invoke(upstream)
                      }

            8 -> {  (payload as (Any) -> ResultWrapper<*>).invoke(upstream)}

            9 -> { (payload as (Any) -> SingleSource<*>).invoke(upstream)}

            10 -> {  (payload as (Any) -> SingleSource<*>).invoke(upstream) }

            11 ->       { (payload as (Any) -> ObservableSource<*>).invoke(upstream)}


            12 ->   { (payload as (Any) -> List<*>).invoke(upstream)}

            13 -> { (payload as (Any) -> ResultWrapper<*>).invoke(upstream)}

            14 -> { (payload as (Any) -> SingleSource<*>).invoke(upstream)}

            15 ->  { (payload as (Any) -> SingleSource<*>).invoke(upstream)}

            16 -> {(payload as (Any) -> HeadToHeadViewModel).invoke(upstream)}

            17 ->   { (payload as (Any) -> ResultWrapper<*>).invoke(upstream)}

            else ->    {(payload as (Any) -> SingleSource<*>).invoke(upstream)}

        }
    }

    /**
     * Ignores mode. The payload must be a String here or the cast throws, and the callback owns
     * the emitter from then on.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {


            BroadcasterService.loadBroadcastersByRound(payload as String, LoadBroadcastersForAllMatchesByRoundCallback(emitter))


    }
}
