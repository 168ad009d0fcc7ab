/*
 * Gates highlight videos behind a login: it shows a themed Compose prompt whose play icon and
 * login button open the identity-provider login, with a registration campaign picked from the
 * video title. onViewCreated derives the competition phase from the arguments and uses it for the
 * theme, the background and the logo; it also registers a menu provider and records the screen for
 * tracking. Each onResume checks the login state and may pop the fragment. It also subscribes to
 * login changes, so the video player opens at most once after login. The flags
 * isMainActivityChild, hasResumed and videoOpened tie these steps together across resumes.
 */
package com.bradara.ucl.ui.highlights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.ucl.databinding.FragmentHighlightsLoginBinding
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.MainActivity
import com.bradara.uel.R
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class HighlightsLoginFragment : Hilt_HighlightsLoginFragment() {

    @Arg(required = false)
    var videoTitle: String? = null

    @Arg(required = false)
    var phase: String? = null

    @Arg(required = false)
    var themeVariant: String? = null

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var videosOpener: VideosOpener

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    lateinit var binding: FragmentHighlightsLoginBinding

    /**
     * Used only when hosted directly by MainActivity: false means the next onResume is treated as
     * the first one and is only recorded, while true means a later resume with a logged-in user
     * pops this screen through the navigator.
     */
    var hasResumed: Boolean = false

    // Set in onCreate: true when hosted directly by MainActivity rather than inside another fragment.
    private var isMainActivityChild: Boolean = false

    /**
     * Only ever set to true, so a login emission can open the player at most once for this
     * fragment instance.
     */
    private var videoOpened: Boolean = false

    /**
     * The only required argument; it drives the theme, the phase resources, the player parameters
     * and the tracking competition.
     */
    @Arg
    lateinit var competitionId: String

    @Arg(required = false, bundler = ParcelerArgsBundler::class)
    var contentTeaser: ContentTeaser? = null

    @Arg(required = false)
    var videoId: String? = null

    @Arg(required = false, bundler = ParcelerArgsBundler::class)
    @JvmField
    var additionalHighlightsVideos: java.util.ArrayList<ContentTeaser>? = null

    @Arg(required = false)
    var subType: String? = null

    @Arg(required = false)
    var seasonYear: String? = null

    /**
     * Campaign parameters sent to the login page only when the resolved title is exactly "Medium
     * Highlights".
     */
    private val mediumHighlightsCampaignParameters: Map<String, String> =
        Collections.singletonMap("regCampaign", "medium_highlights")

    /**
     * Only onPrepareMenu acts, hiding the audio group. It is registered for the RESUMED state, so
     * the group stays hidden only while this fragment is resumed.
     */
    private val menuProvider = object : MenuProvider {

        override fun onPrepareMenu(menu: Menu) {

            menu.setGroupVisible(R.id.menu_audio, false)
        }

        override fun onMenuClosed(menu: Menu) {

        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning false leaves every menu item to other providers or the activity.
            return false
        }
    }

    companion object {

        private fun openLogin(fragment: HighlightsLoginFragment) {
            // Skips the login when the fragment is detached, since requireActivity would throw.
            if (fragment.activity != null) {

                // The videoTitle argument takes precedence over the teaser title; if both are null, the
                // general highlights campaign below is used.
                val title = fragment.videoTitle ?: fragment.contentTeaser?.title

                // The comparison is exact and case-sensitive, so any other title, including null,
                // falls through to the highlights campaign.
                if ("Medium Highlights" == title) {
                    IdpHelper.presentLogin(
                        fragment.requireActivity(),
                        LoginManagerProvider.LoginPageType.LOGIN,
                        fragment.mediumHighlightsCampaignParameters
                    )
                } else {
                    // The campaign data combines the highlights constant with whichever
                    // competition the switcher currently reports, not with competitionId.
                    IdpHelper.presentLogin(
                        fragment.requireActivity(),
                        LoginManagerProvider.LoginPageType.LOGIN,
                        GamingHubHelper.getRegCampaignData(
                            RegCampaignConstants.HIGHLIGHTS,
                            fragment.competitionSwitcher.getCompetition()
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun HiglightsScreenComponent(competitionPhase: ThemeCompetitionPhase?) {
        // remember has no keys, so the theme is built once per composition from the current
        // arguments and the given phase, and later changes to themeVariant are not picked up.
        val theme = remember {
            themeForCompetition(
                themeProvider,
                competitionId,
                themeVariant,
                competitionPhase,
            )
        }

        ProvideUefaTheme(theme = theme) {
            Column(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.medium,
                        end = UefaTheme.sizes.spacing.medium,
                    ),
            ) {
                Row {
                    // Tapping the icon starts the same login flow as the button.
                    Image(
                        painter = drawablePainter(R.drawable.ic_play_highlights),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .padding(end = 4.dp)
                            .clickable { openLogin(this@HighlightsLoginFragment) }
                    )
                    Text(
                        text = getString(R.string.all_stories_tab_highlights),
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
                        color = UefaTheme.colors.text.secondary,
                        style = UefaTheme.typography.caption
                    )
                }
                // The title shrinks its text size as far as 6sp to fit within five lines instead
                // of being cut off.
                AutoDownscaleText(
                    modifier = Modifier.fillMaxWidth(),
                    text = getString(R.string.login_highlights_title),
                    textStyle = UefaTheme.typography.headline,
                    color = UefaTheme.colors.text.primary,
                    maxLines = 5,
                    minTextSize = 6.sp,
                )
                // The 60dp bottom padding keeps the button clear of the bottom edge of the
                // content.
                PrimaryButton(
                    text = getString(R.string.login_button_highlights),
                    onClick = { openLogin(this@HighlightsLoginFragment) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = UefaTheme.sizes.spacing.medium,
                            bottom = 60.dp
                        ),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Evaluated once per instance. A fragment nested in another fragment, or hosted by any
        // other activity, takes the fragment-manager path in onResume.
        isMainActivityChild = parentFragment == null && (activity is MainActivity)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHighlightsLoginBinding.inflate(inflater, container, false)
        // Kept for onViewCreated. Because it is lateinit, reading it before onCreateView has run
        // throws.
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (!isMainActivityChild) {
            // Not hosted directly by MainActivity: pop it once the user is logged in.
            if (IdpHelper.isUserLoggedIn() && activity != null) {
                // Outside MainActivity the screen is removed through the activity's fragment
                // manager as soon as a logged-in user resumes it, which also covers the first
                // resume.
                requireActivity().supportFragmentManager.popBackStack()
            }
        } else {
            // If it's running as part of MainActivity, we may have come back from the login.
            if (hasResumed) {
                // Reached when returning, for example, from the login page. A logged-in user no
                // longer needs this priming screen, so it is popped through the navigator.
                if (IdpHelper.isUserLoggedIn() && activity != null) {
                    navigator.popBackStack()
                }
            } else {
                // The first resume opens the screen normally; nothing is popped yet, even for a
                // logged-in user.
                hasResumed = true
            }
        }

        // Waiting for the user to login
        disposables.add(
            IdpHelper.loginStatusObservable()
                .subscribe { isLoggedIn ->
                    if (isLoggedIn && isMainActivityChild && !videoOpened) {
                        // Set before the player opens, so repeated true emissions from this
                        // subscription or from one added by a later onResume are ignored.
                        videoOpened = true // Prevent video from being opened more than once

                        if (activity != null) {
                            // Clearing the flag makes the next onResume, such as returning from
                            // the player, count as a first resume, so it does not pop the screen.
                            hasResumed = false
                        }

                        // The teaser id is preferred over the videoId argument. The playlist keeps
                        // only the extra teasers that have a publication date: from three teasers,
                        // one of them undated, two items are built, and a null argument gives a
                        // null list.
                        videosOpener.openVideoPlayer(
                            VideoPlayerParams(
                                competitionId = competitionId,
                                videoTeaserId = contentTeaser?.id ?: videoId,
                                trackingLocation = null,
                                startIndex = -1,
                                sectionButtonText = getString(R.string.all_stories_tab_highlights),
                                videoPlayerList = additionalHighlightsVideos?.let { videoItems ->
                                    videoItems.mapNotNullTo(ArrayList()) { teaser ->
                                        teaser.publicationDate?.let { date -> videosOpener.createVideoItem(teaser.id, date) }
                                    }
                                },
                            ),
                        )
                    }
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null phase argument gives a null competition phase, which is passed on to both the theme and the phase
        // resources.
        val competitionPhase = phase?.let {
            ThemeCompetitionPhase.fromName(it)
        }

        // The Compose content is attached to the ComposeView in the inflated layout, so the
        // composable reads the phase computed above.
        binding.highlightsView.apply {
            setContent {
                HiglightsScreenComponent(competitionPhase = competitionPhase)
            }
        }

        // The competition is looked up in the remote settings list by competitionId, and its code
        // selects the phase resources.
        val competition = CompetitionHelper.findCompetition(
            competitionId,
            UefaCoreConfiguration.current.remoteSettingsList,
        )
        // The cast throws if the provider returns resources of any other type.
        val coreUIResources = uiResources.getPhaseResources(
            competition.competitionCode,
            themeVariant,
            competitionPhase,
        ) as CoreUiResources

        binding.backgroundImage.setBackgroundResource(coreUIResources.highlightsLoginBackgroundId())
        // The logo is requested with a null argument, so the logo does not follow the phase the
        // way the background does.
        binding.toolbarLogo.setImageResource(coreUIResources.competitionLogoId(null))

        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, and the
        // RESUMED state limits when it applies.
        requireActivity().addMenuProvider(
            menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED,
        )
        // Screen tracking runs on every view creation, with the competition taken from
        // competitionGetterHelper and not from the switcher used for login.
        trackScreenWithConfig(
            requireActivity().application,
            trackingScreen = ScreenTrackingDefinition(
                screenNameSuffix = "video/highlights/primingforlogin/",
                pageType = "priming",
                innerPageSubType = "",
                contentSection1 = "login",
                contentSection2 = "videos",
                competition = competitionGetterHelper.getCompetition(competitionId),
            ),
        )
    }
}
