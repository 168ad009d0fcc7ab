/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer interfaces, so one
 * instance can serve as a mapper or as a callback. apply returns the function's result, and accept
 * calls it and discards the result.
 */
package com.bradara.android.core.rest.service;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RxFunctionAdapter implements Function, Consumer {
    public final int variant;
    public final Function1 function;

    public RxFunctionAdapter(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        this.function.invoke(value);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        return this.function.invoke(value);
    }
}
