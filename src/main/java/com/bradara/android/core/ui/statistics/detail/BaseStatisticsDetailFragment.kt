/*
 * Base for statistics detail screens. It holds the competition id, phase and statistic type
 * arguments, an injected theme provider and the list adapter. onViewCreated builds the adapter,
 * sets the themed background and sets the title. Subclasses fill the adapter and store their
 * subscription in disposable, which is disposed when the view is destroyed. On resume, the
 * subclass's tracking screen is reported if it returns one. The adapter is lateinit and only
 * exists after onViewCreated, so subclass loading code must not touch it before then.
 */
package com.bradara.android.core.ui.statistics.detail

import android.os.Bundle
import android.view.View

import androidx.compose.ui.graphics.toArgb

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingUtil
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.ui.base.BaseRefreshableListFragment

import io.reactivex.disposables.Disposable

import javax.inject.Inject

abstract class BaseStatisticsDetailFragment : BaseRefreshableListFragment() {

    lateinit var adapter: StatisticsDetailAdapter
    /**
     * Holds the subclass's running load subscription so onDestroyView can cancel it.
     */
    var disposable: Disposable? = null

    @Arg
    lateinit var competitionId: String

    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var phase: CompetitionPhaseModel

    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var statisticType: Statistic.Type

    @Inject
    lateinit var themeProvider: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These flags are set in onCreate, before any view exists.
        showToolbar = true
        hasBottomNavigation = false
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Disposes only a live subscription. If the subscription was already disposed, the
        // reference is kept rather than cleared.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
    }

    override fun onResume() {
        super.onResume()

        // A null tracking screen skips screen tracking for this resume.
        getTrackingScreen()?.let { trackingScreen ->
            GlobalTrackerHelper.trackScreen(activity, trackingScreen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh adapter is built for each new view, so items shown in an earlier view are not
        // carried over.
        adapter = StatisticsDetailAdapter(competitionId)
        recyclerView?.adapter = adapter

        // The background colour comes from the theme that is resolved for this competition id.
        themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId).let { themeIdentifier ->
            val theme = themeProvider.forIdentifier(themeIdentifier)
            view.setBackgroundColor(theme.colors.elevation.background.toArgb())
        }

        // The title is set only while attached to an activity.
        if (activity == null) {
            return
        }

        setTitle(statisticType.topTitleStringRes)
    }

    /**
     * Returns null when there is no context. Otherwise the screen name is the localized title of
     * the statistic type, combined with the phase.
     */
    fun getScreenNameBundleParams(): Bundle? {
        return context?.let { context ->
            val screenName =
                requireContext().getString(statisticType.topTitleStringRes)
            TrackingUtil.buildStatistiscDetailedScreenNameBundle(phase, screenName)
        }
    }

    /**
     * Subclasses pick the screen definition. Returning null disables tracking in onResume.
     */
    abstract fun getTrackingScreen(): ScreenTrackingDefinition?
}
