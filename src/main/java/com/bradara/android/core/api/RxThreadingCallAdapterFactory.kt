/*
 * Makes Retrofit's RxJava2 return types run their HTTP calls on the io scheduler and emit results
 * on the Android main thread. The factory passes each lookup to an RxJava2 factory and wraps any
 * adapter it returns. The wrapper adapts the call through that adapter, then adds a main-thread
 * observeOn step for Observable, Single, Flowable, Maybe and Completable results. Any other result
 * passes through unchanged.
 */
package com.bradara.android.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxThreadingCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Built with createWithScheduler, so the blocking call is subscribed on io threads.
     */
    private val rxAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    /**
     * Every adapter comes from the RxJava2 factory built with Schedulers.io() and is wrapped so that
     * its stream is re-routed to the Android main thread.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
            rxAdapterFactory.get(returnType, annotations, retrofit)?.let { RxCallAdapterWrapper(it as CallAdapter<Any, Any>) }

    class RxCallAdapterWrapper<R>(private val adapter: CallAdapter<R, Any>) : CallAdapter<R, Any> {

        /**
         * Delegated so that Retrofit converts the body to the type the wrapped adapter expects.
         */
        override fun responseType(): Type = adapter.responseType()

        // Results are delivered on the Android main thread
        override fun adapt(call: Call<R>): Any = when (val any = adapter.adapt(call)) {
            is Observable<*> -> any.observeOn(AndroidSchedulers.mainThread())
            is Single<*> -> SingleObserveOn(any, AndroidSchedulers.mainThread())
            is Flowable<*> -> {
                val bufferSize = Flowable.bufferSize()
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                // delayError is false, so an error can reach the main thread ahead of items still
                // buffered. The buffer uses Flowable's default size.
                FlowableObserveOn(any, AndroidSchedulers.mainThread(), false, bufferSize)
            }
            is Maybe<*> -> MaybeObserveOn(any, AndroidSchedulers.mainThread())
            is Completable -> CompletableObserveOn(any, AndroidSchedulers.mainThread())
            else -> any
        }
    }
}
