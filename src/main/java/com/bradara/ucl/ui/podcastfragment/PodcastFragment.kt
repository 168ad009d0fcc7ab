/*
 * Shows the podcast Compose screen in a fragment and records a screen-view tracking event each
 * time the fragment resumes. On resume, an optional sponsor bundle and the current competition are
 * packed into a tracking definition and sent through the global tracker together with the
 * application.
 */
package com.bradara.ucl.ui.podcastfragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.podcast.presentation.PodcastScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class PodcastFragment : Hilt_PodcastFragment() {

    /**
     * activityViewModels scopes this instance to the hosting activity, so it outlives the fragment
     * being recreated, and both the screen and the sponsor lookup use it.
     */
    private val podcastViewModel: PodcastScreenViewModel by activityViewModels()

    @Composable
    override fun ScreenComponent() {
        PodcastScreen(
            vm = podcastViewModel,
            onBackPressed = {
                screenNavigator.popBackStack()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        val sponsorsService = podcastViewModel.sponsorsService
        val application = requireActivity().application
        // Sponsor tracking parameters are attached only when a podcast sponsor is configured
        val sponsorBundle: Bundle? = sponsorsService.getSponsor(Sponsor.Tag.PODCAST)
            ?.trackingName
            ?.let { TrackingUtil.createPartnersBundle(it) }
        val competition = CompetitionHelper.getCurrentCompetition()
        // The category strings are fixed, and only the competition and the sponsor parameters can
        // differ between calls.
        val definition = ScreenTrackingDefinition(
            "hub",
            "podcast",
            "podcast",
            competition = competition,
            screenNameSuffix = "podcasts/",
            extraParameters = sponsorBundle
        )
        GlobalTrackerHelper.trackScreenWithConfig(application, definition)
    }
}
