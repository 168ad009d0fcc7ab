/*
 * Joins the two results of the line-up zip into one Triple. The first value is the line-up view
 * model or null, and the other two are the first and second status lists, which the fragment reads
 * as home and away.
 */
package com.bradara.android.core.ui.matchdetail.lineup

import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.component.ui.lineup.LineupViewModel

internal object TripleCombiner : Function2<LineupViewModel?, Pair<List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?>, Triple<LineupViewModel?, List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?>> {

    /**
     * Nulls pass through unchanged; the fragment later turns null lists into empty ones and a null
     * view model into the empty view.
     */
    override fun invoke(lineupViewModel: LineupViewModel?, injuredAndSuspended: Pair<List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?>)
        : Triple<LineupViewModel?, List<StatusPlayerTeaser>?, List<StatusPlayerTeaser>?> =
        Triple(lineupViewModel, injuredAndSuspended.first, injuredAndSuspended.second)
}
