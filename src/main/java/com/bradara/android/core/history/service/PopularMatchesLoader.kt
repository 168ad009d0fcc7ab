/*
 * Loads the matches named in a (title, match ids) pair through the history service's match service
 * and maps the loaded list into a popular matches card that carries the pair's title.
 */
package com.bradara.android.core.history.service

import android.content.Context
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.feature.common.datamodels.general.Order

internal class PopularMatchesLoader(
    private val service: HistoryService,
    private val context: Context,
    private val usage: HistoryPopularMatchesViewModel.ViewUsage
    ) : Function1<Pair<String, List<String>>, Any?> {

    override fun invoke(titleMatchIdsPair: Pair<String, List<String>>): Any? {
        val title = titleMatchIdsPair.first
        val matchIds = titleMatchIdsPair.second

        // The context and the true flag are passed straight to loadMatches, and the card mapper is
        // applied through the returned object's map, which gives the Any? result.
        return service.matchService
            .loadMatches(context, true, MatchQuery.Builder().apply {
                types = listOf("ALL")
                order = Order.DESC
                // The limit follows the id count: three ids give limit(3), and an empty id list
                // gives limit(0).
                limit(matchIds.size)
                this.matchIds = matchIds
            }.build())
            .map(PopularMatchesCardMapper(usage, title))
    }
}
