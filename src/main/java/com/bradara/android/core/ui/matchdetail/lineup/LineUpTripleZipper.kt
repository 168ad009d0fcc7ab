package com.bradara.android.core.ui.matchdetail.lineup

import io.reactivex.functions.BiFunction

/**
 * Adapts the two-argument Triple combiner to RxJava's BiFunction so zip can use it.
 */
internal class LineUpTripleZipper : BiFunction<Any, Any, Triple<*, *, *>> {

    private val combiner: (Any, Any) -> Triple<*, *, *> =
        MatchLineUpFragmentLoadDataLineupRequest3::invoke

    override fun apply(o: Any, o1: Any) = combiner(o, o1)
}
