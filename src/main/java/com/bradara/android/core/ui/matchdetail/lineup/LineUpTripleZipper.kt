/*
 * Adapts two untyped RxJava values into a TripleCombiner by casting the first to a nullable
 * LineupViewModel and the second to a pair of nullable player-status lists.
 */
package com.bradara.android.core.ui.matchdetail.lineup

import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import io.reactivex.functions.BiFunction

internal class LineUpTripleZipper : BiFunction<Any, Any, Triple<*, *, *>> {

    /**
     * Only the outer Pair type is checked when cast; its list element types are not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val combiner: (Any, Any) -> Triple<*, *, *> = { lineup, injuredAndSuspended ->
        TripleCombiner(
            lineup as LineupViewModel?,
            injuredAndSuspended as Pair<List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?>
        )
    }

    override fun apply(o: Any, o1: Any) = combiner(o, o1)
}
