package com.bradara.android.core.ui.matchdetail.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.match.presentation.timeline.TimelinePoolingService
import com.bradara.feature.match.presentation.timeline.TimelineScreen
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The timeline tab of the match centre. The arguments are stored under the keys the timeline's
 * view model reads from its saved state.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class TimelineFragment : Hilt_TimelineFragment() {

    @Arg(key = "competitionId")
    lateinit var competition: String

    @Arg
    lateinit var matchId: String

    /** The away team. */
    @Arg(key = "awayTeamId")
    lateinit var team1: String

    /** The home team. */
    @Arg(key = "homeTeamId")
    lateinit var team2: String

    @Arg
    @JvmField
    var isDarkThemeActive: Boolean = false

    @Arg(required = false)
    @JvmField
    var phase: String? = null

    @Arg(required = false)
    @JvmField
    var seasonYear: String? = null

    @Inject
    lateinit var timelinePoolingService: TimelinePoolingService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { TimelineScreen() }
        }

    /** The timeline's view model shows what the polling service fetches while the page is started. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { timelinePoolingService.startPooling(matchId) }
        }
    }
}
