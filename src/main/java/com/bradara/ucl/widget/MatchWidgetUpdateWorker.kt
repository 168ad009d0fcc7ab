/*
 * Works out when the match list widget should next refresh and sets an alarm for that time,
 * running as a WorkManager job. createWork first checks that widgets exist. It then loads up to
 * 100 matches for the competitions chosen in the widget settings, prefetches highlight images, and
 * turns the match states into a delay in milliseconds that it hands to MatchWidgetUpdateScheduler.
 * A one-minute delay also triggers an immediate widget data refresh, and every path ends in
 * Result.success.
 */
package com.bradara.ucl.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.uel.R
import com.bumptech.glide.Glide

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.Single

/**
 * Built through Hilt assisted injection: WorkManager supplies the context and parameters, and Hilt
 * supplies matchService.
 */
@HiltWorker
class MatchWidgetUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val matchService: MatchService,
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> =
        if (MatchWidgetUpdateScheduler.hasWidgetsWork(applicationContext)) {
            loadMatches()
                .map { matches ->
                    // default interval is 24h, this will be intended when there is no matches at all
                    return@map when {
                        matches.isEmpty() -> AlarmManager.INTERVAL_DAY
                        // a live match is refreshed every minute
                        matches.any { it.isLive() } -> 60_000L
                        else -> {
                            // The nearest upcoming match by timeUntilStart sets the delay, so
                            // matches due in 45 and 90 minutes give 2_700_000 ms. A null
                            // timeUntilStart sorts first, so such a match is picked and gets the
                            // two-minute fallback. When no match is upcoming, the delay is 12
                            // hours.
                            matches.sortedBy { it.timeUntilStart }
                                .firstOrNull { it.isUpcoming() }
                                ?.let { match ->
                                    // fall back to 2 minutes when the match has no usable start delay
                                    match.timeUntilStart?.takeIf { it > 0 } ?: 120_000L
                                } ?: 43_200_000L
                        }
                    }
                }
                .map { nextInterval ->
                    if (nextInterval == 60_000L) {
                        // The check compares values, so any result of exactly 60 000 ms refreshes
                        // the widget now, including an upcoming match one minute away.
                        refreshWidget()
                    }
                    // On every successful path the next alarm is set from this interval, whether
                    // or not a match is live.
                    MatchWidgetUpdateScheduler.setLiveRefreshAlarm(applicationContext, nextInterval)
                    Result.success()
                }.onErrorReturn {
                    // Errors from loading or from later steps all become success, so WorkManager
                    // neither retries nor records a failure, and the alarm step may not have run.
                    Result.success()
                }
        } else {
            // MatchWidget does not exist
            Single.just(Result.success())
        }

    /**
     * Request widget refresh.
     */
    fun refreshWidget() {
        // Notifying the list view id makes each placed widget reload its collection data, and with
        // no widgets placed the id array is empty and nothing is notified.
        AppWidgetManager.getInstance(applicationContext)
            .apply {
                notifyAppWidgetViewDataChanged(
                    getAppWidgetIds(
                        ComponentName(
                            applicationContext,
                            MatchListWidgetProvider::class.java,
                        ),
                    ),
                    R.id.widget_match_list_view,
                )
            }
    }

    private fun loadMatches(): Single<List<MatchWrapper>> {
        // Competition ids come from the saved widget contents, and results are sorted ascending
        // and capped at 100.
        val query: MatchQuery = MatchQuery.Builder()
            .competition(*SettingsHelper.getWidgetContents().map { it.competitionId }.toTypedArray())
            .maxConcurrency(matchService.maxConcurrency)
            .sort(Order.ASC)
            .limit(100)
            .build()

        // The image prefetch runs on each emitted list before the interval is computed.
        return matchService.loadMatches(applicationContext, true, query)
            .map(::loadHighlightMatchImage)
    }

    /**
     * Starts fetching the highlights images of the matches into the image cache, so the widget
     * finds them there; the matches pass on unchanged.
     */
    private fun loadHighlightMatchImage(matches: List<MatchWrapper>): List<MatchWrapper> {
        // Only matches whose highlights video has an image URL are prefetched, and submit starts
        // each download without waiting, its returned future being discarded.
        matches.mapNotNull { it.highlightsVideo?.imageUrl }
            .forEach { url -> Glide.with(applicationContext).downloadOnly().load(url).submit() }
        return matches
    }
}
