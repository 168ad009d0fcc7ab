package com.bradara.ucl.widget

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

/**
 * Hands the match list widget the rows of its list.
 */
@AndroidEntryPoint(RemoteViewsService::class)
class MatchListWidgetService : Hilt_MatchListWidgetService() {

    @Inject
    lateinit var matchService: MatchService

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        MatchListRemoteViewsFactory(applicationContext, matchService)

    /**
     * One row per match of the widget competitions, in kick-off order: the two teams with the
     * score once the match has one, else the kick-off date and time.
     */
    private class MatchListRemoteViewsFactory(
        private val context: Context,
        private val matchService: MatchService,
    ) : RemoteViewsFactory {

        private var matches: List<MatchWrapper> = emptyList()

        override fun onCreate() {}

        /**
         * Called on a binder thread when the widget asks for fresh data, so it may block.
         */
        override fun onDataSetChanged() {
            val query: MatchQuery = MatchQuery.Builder()
                .competition(*SettingsHelper.getWidgetContents().map { it.competitionId }.toTypedArray())
                .maxConcurrency(matchService.maxConcurrency)
                .sort(Order.ASC)
                .limit(100)
                .build()
            matches = try {
                matchService.loadMatches(context, true, query).blockingGet()
            } catch (e: RuntimeException) {
                // The rows already shown stay until the next refresh.
                Timber.e(e)
                matches
            }
        }

        override fun onDestroy() {
            matches = emptyList()
        }

        override fun getCount(): Int = matches.size

        override fun getViewAt(position: Int): RemoteViews {
            val match = matches[position]
            val views = RemoteViews(context.packageName, R.layout.widget_match_list_item)
            views.setTextViewText(R.id.widget_match_home_team, match.homeTeam.displayName)
            views.setTextViewText(R.id.widget_match_away_team, match.awayTeam.displayName)
            val homeScore = match.homeTeamScore
            val awayScore = match.awayTeamScore
            val centre = if (homeScore != null && awayScore != null) {
                context.getString(R.string.widget_match_score, homeScore.score, awayScore.score)
            } else {
                match.matchDateTime?.let { kickOff ->
                    DateFormat.getMediumDateFormat(context).format(kickOff) + " " +
                        DateFormat.getTimeFormat(context).format(kickOff)
                }.orEmpty()
            }
            views.setTextViewText(R.id.widget_match_centre, centre)
            // Fills in the template intent of the list, which opens the app.
            views.setOnClickFillInIntent(R.id.widget_match_item, Intent())
            return views
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = matches[position].id.hashCode().toLong()

        override fun hasStableIds(): Boolean = true
    }
}
