/*
 * Adapts one Kotlin function value, taking three to six Any arguments, to RxJava's Function3 to
 * Function6 interfaces. This lets the same object be passed to operators that combine three to six
 * sources. Each apply casts the stored function to its own arity and casts the result to List. A
 * function of another arity, or a non-list result, throws ClassCastException when that apply is
 * called.
 */
package com.bradara.android.core.history.service

import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6

internal class RxFunctionAdapter(private val function: Any)
    : Function4<Any, Any, Any, Any, List<*>>,
    Function6<Any, Any, Any, Any, Any, Any, List<*>>,
    Function3<Any, Any, Any, List<*>>,
    Function5<Any, Any, Any, Any, Any, List<*>> {

    /**
     * Only the function's arity is checked at runtime; argument types are erased, so any mismatch
     * surfaces inside the function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: Any,
        t5: Any,
        t6: Any
    ): List<*> =
        (function as (Any, Any, Any, Any, Any, Any) -> Any).invoke(t1, t2, t3, t4, t5, t6) as List<*>

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): List<*> =
        (function as (Any, Any, Any, Any, Any) -> Any).invoke(t1, t2, t3, t4, t5) as List<*>

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any): List<*> =
        (function as (Any, Any, Any) -> Any).invoke(t1, t2, t3) as List<*>

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): List<*> =
        (function as (Any, Any, Any, Any) -> Any).invoke(t1, t2, t3, t4) as List<*>
}
