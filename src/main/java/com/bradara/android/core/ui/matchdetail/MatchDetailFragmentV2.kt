/*
 * Hosts the match detail screen as a Compose view inside a fragment and supplies it with tab
 * content and callbacks. The opener data is read from the arguments bundle in onCreate and must be
 * set before anything reads args, including isTopLevel and the composition's match id. Each time
 * the screen asks for a tab, getFragmentForTab unwraps the loaded match, remembers it for the bell
 * button and builds that tab's content from the match fields. Orientation flows both ways:
 * configuration changes feed a Compose state the screen reads, and the screen's callbacks set the
 * activity's requested orientation and keep-screen-on flag, which onDestroy resets. onResume sets
 * fields on the notification service and onPause clears them, so they hold only while the screen
 * is resumed.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.helper.MatchStates
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.toInfoArgs
import com.bradara.android.core.helper.toLineUpArgs
import com.bradara.android.core.helper.toStatisticsArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.android.core.ui.matchdetail.standings.MatchStandingsComposeFragmentBuilder
import com.bradara.android.core.ui.matchdetail.timeline.TimelineFragmentBuilder
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.MatchEidosLiveBlogArgs
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.feature.match.presentation.center.MatchDetailScreen
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt generates Hilt_MatchDetailFragmentV2 as a subclass of BaseFragment, and this class extends
 * it. Injected fields are filled when the fragment attaches, so they can be used from onCreate
 * onwards.
 */
@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class MatchDetailFragmentV2 : Hilt_MatchDetailFragmentV2() {

    /**
     * Set only in onCreate, from the bundle. Because it is lateinit, any read before that point
     * throws UninitializedPropertyAccessException.
     */
    @Arg(bundler = MatchDetailOpenerDataBundler::class)
    lateinit var args: MatchDetailOpenerData

    /**
     * Reads args, so it can only be called after onCreate has assigned them.
     */
    override fun isTopLevel(): Boolean = args.isTopLevel

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var matchEventNotificationService: MatchEventNotificationService

    @Inject
    lateinit var teamNotificationSettingsOpener: TeamNotificationSettingsOpener

    /**
     * Starts as portrait whatever the device's real orientation is, and is changed only in
     * onConfigurationChanged. Because it is Compose state, each change recomposes the screen with
     * the new value.
     */
    private val orientationState = mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT)

    /** The match of the last tab shown; the bell opens its notification settings. */
    private var currentMatchWrapper: MatchWrapper? = null

    /**
     * Android calls this only when the activity handles the configuration change itself instead of
     * being recreated. After a recreation this fragment's state starts again at portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationState.value = newConfig.orientation
        // Other values, such as ORIENTATION_UNDEFINED, still reach orientationState but call
        // neither navigator method.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            navigator.onLandscape()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            navigator.onPortrait()
        }
    }

    /**
     * Reads the arguments straight from the bundle. It first checks that the bundle exists and
     * holds the bundler's marker key, then reads the parcelable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or a missing marker key fails at once with IllegalStateException. The
        // fragment must therefore be created with its arguments already filled in.
        val bundle = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (!bundle.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args")) {
            throw IllegalStateException("required argument args is not set")
        }
        // If the marker key is present but "args" is absent or of another type, args stays unset.
        // The first later read of it, such as isTopLevel or the composition's matchId, then
        // throws.
        bundle.getParcelable<MatchDetailOpenerData>("args")?.let { args = it }
        // If the key is absent, hasBottomNavigation keeps whatever value it already had.
        if (bundle.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = bundle.getBoolean("hasBottomNavigation")
        }
        // The marker flag, not the tab key, decides whether the read happens. getBoolean returns
        // false when that key is absent, so a bundle without it skips the read.
        if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.startTab")) {
            // The optional start tab is read but not kept.
            bundle.getParcelable<TabUiModel.Tab>("startTab")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is made on every call, so the composition starts fresh whenever the
        // view is recreated. orientationState and currentMatchWrapper live on the fragment and
        // keep their values across that.
        val view = ComposeView(requireContext())
        view.setContent {
            // Reading the state through the delegate inside setContent subscribes the composition
            // to it. A rotation then recomposes MatchDetailScreen with the new currentOrientation.
            val orientation by orientationState

            MatchDetailScreen(
                matchId = args.matchId,
                fragmentManager = parentFragmentManager,
                getFragmentForTab = { tab, state, _, _ ->
                    val matchWrapper = state.matchWrapper as MatchWrapper
                    currentMatchWrapper = matchWrapper
                    val match = matchWrapper.match
                    when (tab) {
                        // Unlike the other branches, this one builds live-blog arguments and
                        // tracking data and calls the opener, rather than constructing a fragment
                        // from a builder. The branch's value is whatever openEidosLiveBlog
                        // returns.
                        TabUiModel.Tab.OVERVIEW -> {
                            val eidosLiveBlogOpener =
                                UefaCoreConfiguration.current.openers.matchEidosLiveBlogOpener
                            val liveBlogArgs = MatchEidosLiveBlogArgs(
                                matchId = match.id,
                                seasonYear = match.seasonYear,
                                competitionId = match.competitionId,
                                phaseName = match.round?.phase?.name,
                                homeTeamId = match.homeTeam.id,
                                awayTeamId = match.awayTeam.id
                            )
                            // A competition found through settings takes precedence. The match's
                            // own competitionId is used when the lookup returns null or returns a
                            // null competitionId.
                            val competitionId =
                                settingsHelper.getMatchCompetition(matchWrapper)?.competitionId
                                    ?: match.competitionId
                            // Within this branch tab is OVERVIEW, so the value passed on comes
                            // from createMatchDefinition. Every case receives the same seven
                            // fields: match id, status name, both team ids and international
                            // names, and the competition id resolved above.
                            val trackingDefinition = when (tab) {
                                TabUiModel.Tab.OVERVIEW -> MatchDetailScreenTracking
                                    .createMatchDefinition(
                                        matchId = match.id,
                                        matchStatus = matchWrapper.status.name,
                                        homeTeamId = match.homeTeam.id,
                                        homeTeamName = match.homeTeam.internationalName,
                                        awayTeamId = match.awayTeam.id,
                                        awayTeamName = match.awayTeam.internationalName,
                                        competitionId = competitionId
                                    )
                                TabUiModel.Tab.TIMELINE -> MatchDetailScreenTracking
                                    .createTimelineDefinition(
                                        matchId = match.id,
                                        matchStatus = matchWrapper.status.name,
                                        homeTeamId = match.homeTeam.id,
                                        homeTeamName = match.homeTeam.internationalName,
                                        awayTeamId = match.awayTeam.id,
                                        awayTeamName = match.awayTeam.internationalName,
                                        competitionId = competitionId
                                    )
                                TabUiModel.Tab.LINEUPS -> MatchDetailScreenTracking
                                    .createLineupsDefinition(
                                        matchId = match.id,
                                        matchStatus = matchWrapper.status.name,
                                        homeTeamId = match.homeTeam.id,
                                        homeTeamName = match.homeTeam.internationalName,
                                        awayTeamId = match.awayTeam.id,
                                        awayTeamName = match.awayTeam.internationalName,
                                        competitionId = competitionId
                                    )
                                TabUiModel.Tab.STATS -> MatchDetailScreenTracking
                                    .createStatsDefinition(
                                        matchId = match.id,
                                        matchStatus = matchWrapper.status.name,
                                        homeTeamId = match.homeTeam.id,
                                        homeTeamName = match.homeTeam.internationalName,
                                        awayTeamId = match.awayTeam.id,
                                        awayTeamName = match.awayTeam.internationalName,
                                        competitionId = competitionId
                                    )
                                TabUiModel.Tab.INFO -> MatchDetailScreenTracking
                                    .createMatchInfoDefinition(
                                        matchId = match.id,
                                        matchStatus = matchWrapper.status.name,
                                        homeTeamId = match.homeTeam.id,
                                        homeTeamName = match.homeTeam.internationalName,
                                        awayTeamId = match.awayTeam.id,
                                        awayTeamName = match.awayTeam.internationalName,
                                        competitionId = competitionId
                                    )
                                TabUiModel.Tab.STANDINGS -> MatchDetailScreenTracking
                                    .createStandingsDefinition(
                                        matchId = match.id,
                                        matchStatus = matchWrapper.status.name,
                                        homeTeamId = match.homeTeam.id,
                                        homeTeamName = match.homeTeam.internationalName,
                                        awayTeamId = match.awayTeam.id,
                                        awayTeamName = match.awayTeam.internationalName,
                                        competitionId = competitionId
                                    )
                            }
                            // The tracking key built from the definition is handed to the opener
                            // as its log tag.
                            eidosLiveBlogOpener.openEidosLiveBlog(
                                matchInfo = liveBlogArgs,
                                logTag = trackingDefinition.buildTrackingKey()
                            )
                        }
                        TabUiModel.Tab.TIMELINE -> {
                            // The builder is Java, so its arguments go by position (the
                            // fields' alphabetical order): competition, isDarkThemeActive,
                            // matchId, team1 (away), team2 (home).
                            TimelineFragmentBuilder(
                                match.competitionId,
                                MatchStates.isLive(matchWrapper),
                                match.id,
                                match.awayTeam.id,
                                match.homeTeam.id
                            ).apply {
                                // phase is set only when the round, its phase and the phase name
                                // are all non-null. seasonYear is always set, as a string, for
                                // example 2024 becomes "2024".
                                match.round?.phase?.name?.let { phase(it) }
                                seasonYear(match.seasonYear.toString())
                            }.build()
                        }
                        // A null lineupStatus falls back to NOT_AVAILABLE, so the lineup fragment
                        // is still created before lineups are known. Highlight mode is always
                        // requested here.
                        TabUiModel.Tab.LINEUPS -> {
                            UefaCoreConfiguration.current.openers
                                .matchLineUpOpener
                                .createMatchLineUpFragment(
                                    args = matchWrapper.toLineUpArgs(
                                        settingsHelper = settingsHelper,
                                        isEnablingHighlightMode = true
                                    ),
                                    status = matchWrapper.lineupStatus ?: LineupStatusModel.NOT_AVAILABLE
                                )
                        }
                        TabUiModel.Tab.STATS -> {
                            // The statistics and info branches differ only in which opener they
                            // use and which extension turns the wrapper into that opener's
                            // arguments.
                            UefaCoreConfiguration.current.openers.matchStatisticsOpener
                                .createMatchStatisticsFragment(
                                    matchWrapper.toStatisticsArgs()
                                )
                        }
                        TabUiModel.Tab.INFO -> {
                            UefaCoreConfiguration.current.openers
                                .matchInfoOpener
                                .createMatchInfoFragment(
                                    matchWrapper.toInfoArgs()
                                )
                        }
                        TabUiModel.Tab.STANDINGS -> {
                            val groupId = match.group?.id
                            // Same precedence as in the overview branch: the settings competition
                            // first, the match's competitionId otherwise.
                            val competitionId =
                                settingsHelper.getMatchCompetition(matchWrapper)?.competitionId
                                    ?: match.competitionId
                            MatchStandingsComposeFragmentBuilder(
                                competitionId,
                                groupId ?: "dummy groupId"
                            ).let {
                                it.seasonYear(match.seasonYear.toString())
                                // The phase is matched to CompetitionPhaseModel by enum name using
                                // firstOrNull. An unknown name leaves phase unset instead of
                                // throwing, as valueOf would.
                                match.round?.phase?.let { phase ->
                                    CompetitionPhaseModel.values().firstOrNull { model -> model.name == phase.name }?.let(it::phase)
                                }
                                // The let block has to return the builder itself so that build()
                                // is called on it.
                                it
                            }.build()
                        }
                    }
                },
                onVisitAdvertiserClicked = {
                    val manager = VideoPlayerManager.getInstance()
                    val dialog = AlertDialog.Builder(
                        requireContext(),
                        R.style.AppCompatAlertDialogStyle
                    )
                        .setTitle(getString(R.string.core_lib_videoplayer_advertising_dialog_title))
                        .setMessage(getString(R.string.core_lib_videoplayer_advertising_dialog_text))
                        .setPositiveButton(
                            getString(R.string.core_lib_ok),
                            MatchDetailDialogClickListener(0, manager, this@MatchDetailFragmentV2)
                        )
                        .setNegativeButton(getString(R.string.core_lib_cancel), PlayerStopClickListener(manager, 0))
                        .setOnCancelListener(PlayerStopCancelListener(manager, 0))
                        .create()
                    if (!dialog.isShowing) {
                        // A new dialog is built on every advertiser click. OK, Cancel, and
                        // dismissal by back press or an outside touch each pass the shared
                        // VideoPlayerManager instance to their own listener.
                        dialog.show()
                    }
                },
                onBellIconPressed = {
                    // The bell opens the settings of the match shown by the tabs; the arguments
                    // go by position: home team id and name, away team id and name, match id.
                    currentMatchWrapper?.let {
                        // Nothing opens if no tab has been built yet, because currentMatchWrapper
                        // is still null. The ids and names come from the stored wrapper, not from
                        // args.
                        teamNotificationSettingsOpener.openTeamNotificationSettingsWithDetails(
                            requireContext(),
                            requireActivity().supportFragmentManager,
                            it.match.homeTeam.id,
                            it.match.homeTeam.displayName,
                            it.match.awayTeam.id,
                            it.match.awayTeam.displayName,
                            it.match.id
                        )
                    }
                },
                onBackPressed = {
                    requireActivity().onBackPressed()
                },
                requestedOrientation = {
                    if (it) {
                        // true locks the activity to portrait. false hands control back to the
                        // sensor, so the device may rotate again and onConfigurationChanged can
                        // update the state.
                        requireActivity().requestedOrientation = ActivityInfo
                            .SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                },
                currentOrientation = orientation,
                onKeepScreenOn = {
                    if (it) {
                        // The flag is set on the activity's window, so it outlives this fragment
                        // unless it is cleared. onDestroy clears it in any case.
                        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                },
                onLiveStreamStateChanged = { playing ->
                    // While the live stream plays, match event notifications are muted.
                    if (playing) {
                        // onResume and onPause both reset muted to false. A stream still playing
                        // across a pause and resume is therefore unmuted until this callback fires
                        // again with true.
                        Timber.d("LiveStream playing")
                        matchEventNotificationService.muted = true
                    } else {
                        Timber.d("LiveStream NOT playing")
                        matchEventNotificationService.muted = false
                    }
                }
            )
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets orientation to portrait and clears keep-screen-on even if the screen never asked
        // for them. The rest of the activity is left at these defaults.
        requireActivity().requestedOrientation = ActivityInfo
            .SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Undoes what onResume set, so the service carries this screen's values only while the
        // fragment is resumed.
        matchEventNotificationService.favouriteTeamId = null
        matchEventNotificationService.muted = false
    }

    override fun onResume() {
        super.onResume()
        // The service's favouriteTeamId receives args.matchId here. muted starts as false on every
        // resume, whatever the stream is doing.
        matchEventNotificationService.favouriteTeamId = args.matchId
        matchEventNotificationService.muted = false
    }

}
