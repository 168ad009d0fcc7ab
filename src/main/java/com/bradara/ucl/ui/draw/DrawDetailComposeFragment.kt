/*
 * Shows a draw's detail screen in Compose inside a fragment, feeding DrawDetailViewModel's state
 * into DrawDetailScreen and filling its video header, liveblog, procedure and share slots. Each
 * slot reads the Success data of the current state and renders nothing for any other state. The
 * VideoPlayerManager instance is coordinated across the lifecycle: autoplay is set from the draw
 * status, playback resumes after a pause if it was playing, and autoplay is reset to the user
 * preference on detach. The lifecycle also keeps the screen on while the fragment exists and
 * passes orientation changes to the navigator and to the top padding state.
 */
package com.bradara.ucl.ui.draw

import android.app.Application
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.draw.detail.DrawEidosLiveBlogFragmentBuilder
import com.bradara.android.core.ui.draw.detail.DrawLiveblogModel
import com.bradara.android.core.ui.matchdetail.MatchDetailDialogClickListener
import com.bradara.android.core.ui.matchdetail.PlayerStopCancelListener
import com.bradara.android.core.ui.matchdetail.PlayerStopClickListener
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.IVideoHeaderViewModel
import com.bradara.android.videoplayer.ui.compose.VideoHeaderComponent
import com.bradara.android.videoplayer.ui.compose.VideoHeaderViewModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.ArticleDetailsErrorResources
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.resolveScreenName
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.draw.DrawDetailScreen
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.di.Dagger
import com.bradara.feature.draw.di.ProvideDagger
import com.bradara.feature.draw.procedure.DrawProcedureScreen
import com.bradara.feature.draw.result.DrawResultViewModel
import com.bradara.feature.draw.drawTrackingDefinition
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import com.bradara.feature.eventcompanion.EventCompanionFragmentScreen
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.article.ArticlesScreen
import com.bradara.uel.R
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class DrawDetailComposeFragment : Hilt_DrawDetailComposeFragment() {

    /**
     * Set by injectArguments in onCreate, so it must not be read before then; the view model
     * factory and the Dagger container both depend on it.
     */
    @Arg
    lateinit var drawParams: DrawDetailFragmentParams

    /**
     * Used twice: to build this fragment's view model and, through ProvideDagger, by nested
     * composables.
     */
    @Inject
    lateinit var viewModelAssistedFactory: DrawDetailViewModel.Factory

    /**
     * Only handed to the Dagger container so that nested result screens can create their own view
     * models.
     */
    @Inject
    lateinit var drawResultAssistedFactory: DrawResultViewModel.Factory

    /**
     * Source of the share URL format used in shareDraw.
     */
    @Inject
    lateinit var settingsHelperV2: SettingsHelperV2

    @Inject
    lateinit var configuration: IUefaCoreConfiguration

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var articleNavigationListener: ArticleNavigationListener

    /**
     * Maps a competition id to its competition code when the liveblog model is built.
     */
    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    /**
     * Cached so that getViewModel returns the same instance on every recomposition; it stays null
     * until the header first asks for it, and onStop refreshes it if present.
     */
    private var videoHeaderViewModel: IVideoHeaderViewModel? = null

    /**
     * Set in onPause only when the player is playing and cleared in onResume after playback
     * resumes, so resume is only called for a video this pause interrupted.
     */
    private var videoWasPlayingOnPause: Boolean = false

    /**
     * Compose state read as topPadding, so each update in onConfigurationChanged triggers
     * recomposition; it starts as portrait until the first configuration change arrives.
     */
    private val orientationState = mutableStateOf(Configuration.ORIENTATION_PORTRAIT)

    /** Whether the app may post notifications; read at creation and again when the settings screen returns. */
    private val _notificationPermissionState = MutableStateFlow(false)

    /** Opens the notification settings for the results tab; registered during construction as the Activity Result API requires. */
    private val requestIntentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs when the settings screen returns, so a permission the user granted there shows up
        // in the results tab without recreating the fragment.
        _notificationPermissionState.value = requireContext().hasNotificationPermission()
    }

    /**
     * Created lazily on first access, which happens in ScreenComponent after onCreate has injected
     * drawParams.
     */
    private val viewModel: DrawDetailViewModel by viewModels { DrawDetailViewModel.providesFactory(viewModelAssistedFactory, drawParams) }

    @Composable
    override fun ScreenComponent() {
        // remember keeps one reference across recompositions, so the autoplay effect, the header
        // and the back handler all work on the same manager.
        val videoPlayerManager: VideoPlayerManager = remember {
            VideoPlayerManager.getInstance()
        }

        // Collection pauses below the STARTED state; a value that is not UIState.Success makes
        // every slot lambda below render nothing.
        val currentViewState = viewModel.state.collectAsStateWithLifecycle().value

        // ProvideDagger exposes both factories and the params to composables nested inside
        // DrawDetailScreen.
        ProvideDagger(Dagger(viewModelAssistedFactory, drawResultAssistedFactory, drawParams)) {
            DrawDetailScreen(
                videoHeader = { videoModifier, height, _, _ ->
                    val data = (currentViewState as? UIState.Success)?.data ?: return@DrawDetailScreen
                    val videoHeader = data.videoHeader ?: return@DrawDetailScreen
                    val drawStatus = data.drawApiModel.status
                    // update autoplay according to the draw status
                    LaunchedEffect(drawStatus.currentStatus) {
                        // For example, a LIVE draw uses the stored user preference, while FINISHED
                        // and UPCOMING draws never autoplay; the effect reruns only when
                        // currentStatus changes.
                        val autoPlay = when (drawStatus.currentStatus) {
                            DrawAPIModel.Status.StatusEnum.FINISHED,
                            DrawAPIModel.Status.StatusEnum.UPCOMING -> VideoPlayerManager.AutoPlayPermission.NEVER
                            DrawAPIModel.Status.StatusEnum.LIVE -> defaultAutoPlay()
                        }
                        // This setting stays on the manager after the screen leaves until onDetach
                        // restores the default.
                        videoPlayerManager.setAutoPlayPermission(autoPlay)
                    }

                    VideoHeaderComponent(
                        modifier = videoModifier,
                        playerManager = videoPlayerManager,
                        videoHeaderModel = videoHeader.videoHeaderModel,
                        getViewModel = {
                            val videoHeaderModel = videoHeader.videoHeaderModel

                            videoHeaderViewModel
                                ?: VideoHeaderViewModel(
                                    requireContext(),
                                    videoHeaderModel.streamUrl,
                                    videoHeaderModel.videoAsset,
                                ) {
                                    // asks before playing the video with advertising
                                    val dialog = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
                                        .setTitle(getString(R.string.core_lib_videoplayer_advertising_dialog_title))
                                        .setMessage(getString(R.string.core_lib_videoplayer_advertising_dialog_text))
                                        .setPositiveButton(
                                            getString(R.string.core_lib_ok),
                                            MatchDetailDialogClickListener(1, videoPlayerManager, this@DrawDetailComposeFragment),
                                        )
                                        .setNegativeButton(
                                            getString(R.string.core_lib_cancel),
                                            PlayerStopClickListener(videoPlayerManager, 1),
                                        )
                                        .setOnCancelListener(PlayerStopCancelListener(videoPlayerManager, 1))
                                        .create()
                                    if (!dialog.isShowing) {
                                        dialog.show()
                                    }
                                }.also {
                                    // Stores the new instance so later recompositions reuse it
                                    // instead of creating another player view model.
                                    videoHeaderViewModel = it
                                }
                        },
                        toolbarHeight = height.value,
                        onBackPressed = navigator::popBackStack,
                        onRightIconPressed = { shareDraw() },
                    )
                },
                viewModel = viewModel,
                requestIntentLauncher = requestIntentLauncher,
                notificationPermissionState = _notificationPermissionState,
                liveblogScreen = {
                    val drawApiModel = ((currentViewState as? UIState.Success)?.data)?.drawApiModel
                    liveblog(
                        drawApiModel = drawApiModel,
                    )
                },
                procedureTab = { showAdBanner ->
                    val drawApiModel = ((currentViewState as? UIState.Success)?.data)?.drawApiModel
                    procedures(drawApiModel, showAdBanner)
                },
                redirectFullScreenArticle = {},
                onSubscreenSelected = { tabScreen, drawApiModel ->
                    val definition = tabScreen.drawTrackingDefinition(drawApiModel)
                    trackScreenWithConfig(requireContext().applicationContext as Application, definition)
                },
                requestedOrientation = { orientation ->
                    requireActivity().requestedOrientation = orientation
                },
                onShareDrawClicked = {
                    shareDraw()
                },
                onBackClicked = {
                    videoPlayerManager.wasPlaying = videoPlayerManager.isPlaying()
                    navigator.popBackStack()
                },
                topPadding = orientationState.value,
                onTeamClick = { teamId, drawApiModel ->
                    clubDetailOpener.open(teamId, drawApiModel.competitionId, false)
                },
            )
        }
    }

    /**
     * Emits an ad banner with vertical padding only when the tab allows ads and a banner model
     * exists; otherwise it emits nothing.
     */
    @Composable
    private fun bottomenu(
        enabled: Boolean,
        adBannerModel: IAdBannerModel?,
    ) {
        if (enabled && adBannerModel != null) {
            AdBannerComponent(
                Modifier.padding(
                    vertical = UefaTheme.sizes.spacing.verticalPadding,
                ),
                adBannerModel,
            )
        }
    }

    /**
     * Renders nothing until the draw model is loaded; DrawProcedureScreen supplies the article
     * params and the ad model, and ArticlesScreen draws the article with bottomenu as its footer.
     */
    @Composable
    private fun procedures(
        drawApiModel: DrawAPIModel?,
        showAdBanner: Boolean,
    ) {
        drawApiModel?.let { model ->
            DrawProcedureScreen(
                drawId = model.drawId,
                uiResources = uiResources,
            ) { params, adBannerModel ->
                ArticlesScreen(
                    navigationListener = articleNavigationListener,
                    params = params,
                    onBackPressed = { navigator.popBackStack() },
                    content = { bottomenu(showAdBanner, adBannerModel) },
                )
            }
        }
    }

    /**
     * Hosts the liveblog fragment in parentFragmentManager, but only when the draw is loaded and
     * has at least one round, because toLiveblogModel returns null otherwise.
     */
    @Composable
    private fun liveblog(
        drawApiModel: DrawAPIModel?,
    ) {
        val liveblogModel = drawApiModel?.toLiveblogModel()

        if (drawApiModel != null && liveblogModel != null) {
            // The tracking key comes from the LiveUpdates subscreen definition, so liveblog events
            // are tracked under that tab.
            val builder = DrawEidosLiveBlogFragmentBuilder(liveblogModel, DrawDetailsSubscreen.LiveUpdates.drawTrackingDefinition(drawApiModel).buildTrackingKey())
            val liveblogFragment = builder.build()
            // The id is built from the draw id and competition id, so the same draw gives the same
            // value across recompositions.
            EventCompanionFragmentScreen(
                parentFragmentManager,
                liveblogFragment,
                drawApiModel.drawId.hashCode() + drawApiModel.competitionId.hashCode(),
            )
        }
    }

    /**
     * Pops this screen first, then opens the article with the given id, competition and theme
     * override.
     */
    private fun openArticle(uri: String, compId: String, themeIdentifier: List<String>?) {
        navigator.popBackStack()
        val opener = articleDetailOpener
        val builder = ArticleDetailParams.Builder()
        builder.articleId = uri
        builder.competitionId = compId
        builder.forceThemeIdentifier = themeIdentifier
        // The error image comes from the resources chosen for the competition's theme; the message
        // is the fixed "no article" string.
        builder.errorResources = ArticleDetailsErrorResources(
            (uiResources.loadFromList(themeProvider.themeIdentifierProvider.identifierForCompetition(compId, null, null)) as CoreUiResources).errorImage(),
            R.string.core_lib_procedures_no_article,
        )

        // build may return null, and in that case no article is opened.
        builder.build()?.let(opener::open)
    }

    /**
     * Tracks a share event named after the selected tab, then starts a share chooser if a share
     * URL can be built.
     */
    private fun shareDraw() {
        val state = (viewModel.state.value as UIState.Success).data
        // selectedTab is an index into tabs.
        val selectedTab = state.tabs[state.selectedTab]
        val screenName = selectedTab.drawTrackingDefinition(state.drawApiModel).resolveScreenName(requireContext())
        // For example, a resolved screen name of "Results" gives the event name "Share draw -
        // Results", with category "draw".
        val trackingDefinition = ShareTrackingDefinition(
            "Share draw - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", screenName),
            "draw",
        )

        // Tracking runs before the URL is built, so the share is tracked even when no URL is
        // available and no chooser opens.
        GlobalTrackerHelper.Share.trackShare(trackingDefinition)

        // A missing or empty format stops the chain and nothing is started; otherwise
        // "{seasonYear}" takes the draw's season year and "{roundId}" the first round's id, or an
        // empty string when there are no rounds.
        val shareText = requireContext().getString(R.string.core_lib_share_app_chooser)
        (viewModel.state.value as? UIState.Success)
            ?.data
            ?.let { shareUrlFormat ->
                shareUrlFormat.drawApiModel?.let { drawModel ->
                    (settingsHelperV2.getContent(CoreContent.Type.DRAW, drawModel.competitionId)?.shareUrlFormat)
                        ?.takeIf { it.isNotEmpty() }
                        ?.replace("{seasonYear}", drawModel.seasonYear)
                        ?.replace("{roundId}", drawModel.rounds?.firstOrNull()?.roundId ?: "")
                        ?.let { shareUrl ->
                            requireContext().startActivity(ShareHelper.createShareIntent(shareUrl, shareText))
                        }
                }
            }
    }

    /**
     * The order matters: arguments must be injected before anything reads drawParams, and the
     * permission is read once here before the first composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the fragment arguments into the @Arg properties
        DrawDetailComposeFragmentBuilder.injectArguments(this)
        _notificationPermissionState.value = requireContext().hasNotificationPermission()

        // The flag stays on the shared activity window until onDestroy clears it.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag set in onCreate so other screens in the same activity can let the
        // display sleep.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stores the new orientation for the top padding, then notifies the navigator; other values
     * such as undefined reach neither navigator branch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationState.value = newConfig.orientation

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> navigator.onLandscape()
            Configuration.ORIENTATION_PORTRAIT -> navigator.onPortrait()
        }
    }

    override fun onStop() {
        super.onStop()
        // Locks the activity to user portrait when the screen stops, which undoes any orientation
        // requested through requestedOrientation.
        navigator.provideActivityScope {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        // Refreshes the cached header view model so it is current when the screen starts again.
        videoHeaderViewModel?.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Only sets the flag; a pause with no video playing leaves an earlier value untouched
        // until onResume clears it.
        if (VideoPlayerManager.getInstance().isPlaying()) {
            videoWasPlayingOnPause = true
        }
    }

    override fun onResume() {
        super.onResume()

        // Resumes only if a pause interrupted playback, then clears the flag so the next resume
        // does nothing.
        if (videoWasPlayingOnPause) {
            VideoPlayerManager.getInstance().resume()
            videoWasPlayingOnPause = false
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Restores the user's autoplay preference, undoing a NEVER set for finished or upcoming
        // draws.
        VideoPlayerManager.getInstance().setAutoPlayPermission(defaultAutoPlay())
    }

    /**
     * Reads the stored autoplay name and converts it to the enum. A missing entry falls back to
     * the "WIFI" default and gives WIFI; a stored "NEVER" gives NEVER; an unknown name makes
     * valueOf throw, and the catch also returns WIFI.
     */
    private fun defaultAutoPlay(): VideoPlayerManager.AutoPlayPermission {
        val preferenceValue = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("PREF_AUTOPLAY_PERMISSION", VideoPlayerManager.AutoPlayPermission.WIFI.toString())
        return try {
             VideoPlayerManager.AutoPlayPermission.valueOf(preferenceValue!!)
        } catch (e : Exception) {
            VideoPlayerManager.AutoPlayPermission.WIFI
        }
    }

    /**
     * Builds the liveblog model from the first round only. The group name is taken from the first
     * result group's phase, or the round's own phase when that is absent, and it may be null.
     */
    private fun DrawAPIModel.toLiveblogModel(): DrawLiveblogModel? {
        val roundId = rounds?.firstOrNull()?.roundId
        val group = rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
            ?: rounds?.firstOrNull()?.details?.phase?.name
        // return null when there is no round yet
        if (roundId == null) {
            return null
        }

        // Transform the API status to the liveblog status
        fun DrawAPIModel.Status.StatusEnum.toLiveblogStatus(): DrawLiveblogModel.Status {
            // Each API status maps one-to-one to the liveblog status of the same name.
            return when (this) {
                DrawAPIModel.Status.StatusEnum.FINISHED -> DrawLiveblogModel.Status.FINISHED
                DrawAPIModel.Status.StatusEnum.LIVE -> DrawLiveblogModel.Status.LIVE
                DrawAPIModel.Status.StatusEnum.UPCOMING -> DrawLiveblogModel.Status.UPCOMING
            }
        }

        // Both the current and previous status are converted; the competition code is looked up
        // from competitionId.
        return DrawLiveblogModel(
            competitionGetterHelper.getCompetition(competitionId).competitionCode,
            competitionId,
            roundId,
            drawId,
            status.currentStatus.toLiveblogStatus(),
            status.previousStatus.toLiveblogStatus(),
            seasonYear,
            group,
            date)
    }

}
