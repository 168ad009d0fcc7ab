package com.bradara.android.core.component.eidosliveblog.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.matchinfo.EidosMatchInfoAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.reporter.MatchReporterCommentAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.summary.LiveblogSummaryAdapterDelegate
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.adapter.PlayerOfTheMatchAdapterDelegate
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The posts of a live blog, one row per post, each drawn by the delegate for the type of its
 * content: the summary, the match info, the player of the match, a reporter's post and a match
 * event (its images read in the [environment]). Posts of any other content are left out before
 * they reach the list (see LiveBlogPostSupportHelper).
 */
class EidosLiveBlogAdapter(
    competitionTheme: CompetitionTheme,
    contextStringsHelper: ContextStringsHelper?,
    environment: Environment,
) : ListDelegationAdapter<List<PostWrapperViewModel<*>>>() {

    /**
     * The competition's theme the rows and the item decorations are drawn with.
     */
    val theme: Theme = competitionTheme.panenka

    init {
        delegatesManager
            .addDelegate(LiveblogSummaryAdapterDelegate(theme))
            .addDelegate(EidosMatchInfoAdapterDelegate(competitionTheme))
            .addDelegate(PlayerOfTheMatchAdapterDelegate(competitionTheme, contextStringsHelper))
            .addDelegate(MatchReporterCommentAdapterDelegate(theme))
            .addDelegate(MatchEventBoldAdapterDelegate(theme, environment))
    }
}
