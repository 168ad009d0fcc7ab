/*
 * Turns a parsed deep link into navigation inside the main activity. The single public entry point
 * drops null or invalid links, logs the link to Crashlytics, and then branches on the link type.
 * Most branches first switch the activity's menu entry and then call a private helper that builds
 * one or more screens and hands them to the activity. Draw and match links may load their data
 * through RxJava subscriptions first. Those screens are added later from the success callback, and
 * a load failure is only logged. Video, login and statistics links choose between screens based on
 * login state, link subtype or attached link data.
 */
package com.bradara.ucl.ui.helper.deeplink

import android.annotation.SuppressLint
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.api.validation.Validator
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.tracking.trackers.CrashlyticsTracker
import com.bradara.android.core.history.ui.hub.HistoryHubFragmentBuilder
import com.bradara.android.core.rest.model.draw.DrawTeaser
import com.bradara.android.core.rest.repository.DrawRepository
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.android.core.ui.draw.detail.DrawDetailFragmentBuilder
import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment
import com.bradara.android.core.ui.statistics.StatisticsHubFragment
import com.bradara.android.core.ui.statistics.StatisticsHubFragmentBuilder
import com.bradara.android.core.ui.statistics.detail.StatisticsPlayerDetailFragmentBuilder
import com.bradara.android.core.ui.statistics.detail.StatisticsTeamDetailFragmentBuilder
import com.bradara.android.core.ui.video.VideoPlayerIntentBuilder
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.fantasy.UclFantasyGameFragmentBuilder
import com.bradara.ucl.ui.highlights.HighlightsLoginFragmentBuilder
import com.bradara.ucl.ui.hospitality.HospitalityDeepLinkType
import com.bradara.ucl.ui.hospitality.HospitalityScreenSelector
import com.bradara.ucl.ui.matchdetail.MatchDetailFragmentBuilder
import com.bradara.ucl.ui.notifications.NotificationSettingsFragmentBuilder
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragmentBuilder
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.ucl.ui.profile.ProfileFragmentBuilder

import kotlin.jvm.JvmStatic

import timber.log.Timber

@StabilityInferred(parameters = 0)
object DeepLinkOpener {

    /**
     * Static entry point. Returns without effect when the activity or the link is null, and skips
     * links that Validator rejects without logging them. The drawRepository is only used by the
     * DRAW and CURRENT_DRAW branches.
     */
    @JvmStatic
    fun open(activity: MainActivity?, deepLink: DeepLink?, drawRepository: DrawRepository) {
        if (activity == null) return
        if (deepLink == null) return

        if (Validator.isValid(deepLink)) {
            // The link is logged to Crashlytics before dispatch, so a crash inside a helper is
            // preceded by the link that caused it.
            CrashlyticsTracker.log(String.format("Open deeplink %s", deepLink))
            // Types not listed here fall to the empty else branch and do nothing after logging.
            when (deepLink.type) {
                DeepLink.Type.ARTICLE -> {
                    // Each link first selects the bottom navigation tab of its content type.
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openArticleDetail(activity, deepLink.id, deepLink.competitionId)
                }
                DeepLink.Type.DRAW -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openDrawDetail(activity, deepLink.id, deepLink.competitionId, drawRepository)
                }
                DeepLink.Type.CURRENT_DRAW -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openCurrentDrawDetail(activity, deepLink.competitionId, drawRepository)
                }
                DeepLink.Type.MATCH -> {
                    activity.selectMenuEntry(CoreContent.Type.MATCHES_DRAWS)
                    openMatchDetail(activity, deepLink.id, deepLink.subType, deepLink.competitionId)
                }
                DeepLink.Type.VIDEO -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openVideo(activity, deepLink.id, deepLink.subType, deepLink.competitionId)
                }
                DeepLink.Type.STATISTICS -> {
                    activity.selectMenuEntry(CoreContent.Type.MORE_MENU)
                    openStatisticsHub(activity, deepLink)
                }
                DeepLink.Type.BROWSER -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openInAppBrowser(activity, deepLink.id)
                }
                DeepLink.Type.SETTINGS -> {
                    activity.selectMenuEntry(CoreContent.Type.MORE_MENU)
                    openSettings(activity, deepLink.subType, deepLink.competitionId)
                }
                DeepLink.Type.HOSPITALITY -> {
                    activity.selectMenuEntry(CoreContent.Type.MORE_MENU)
                    openHospitality(activity, deepLink.subType)
                }
                DeepLink.Type.USER_PROFILE -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openUserProfile(activity, deepLink.competitionId)
                }
                // MATCHES_DRAWS carries no target screen, so it only switches the menu entry.
                DeepLink.Type.MATCHES_DRAWS -> activity.selectMenuEntry(CoreContent.Type.MATCHES_DRAWS)
                DeepLink.Type.HISTORY -> {
                    activity.selectMenuEntry(CoreContent.Type.MORE_MENU)
                    openHistory(activity, deepLink.competitionId)
                }
                DeepLink.Type.OPEN_LOGIN -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openLogin(activity, deepLink.competitionId)
                }
                DeepLink.Type.SELECT_FAV_TEAM -> {
                    // Unlike the other branches, this one switches to the followed-teams entry,
                    // and its helper calls setContentFragment rather than addContentFragment.
                    activity.selectMenuEntry(CoreContent.Type.FAVOURITE_FOLLOWED)
                    handleFavouriteTeamDeeplink(activity)
                }
                DeepLink.Type.IDP_PROFILE_COMPLETION -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openProfileCompletion(activity, deepLink.originalUrl)
                }
                DeepLink.Type.IDP_RESET_PASSWORD -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openResetPassword(activity, deepLink.originalUrl)
                }
                DeepLink.Type.FANTASY -> {
                    activity.selectMenuEntry(CoreContent.Type.FANTASY)
                    openFantasy(activity)
                }
                // APP_SHARE is the only branch that switches no menu entry. A link without a
                // subtype does nothing.
                DeepLink.Type.APP_SHARE -> deepLink.subType?.let { openAppShare(activity, it) }
                DeepLink.Type.AUDIO_SHOW -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openAudioShow(activity)
                }
                DeepLink.Type.PODCAST -> {
                    activity.selectMenuEntry(CoreContent.Type.HOME)
                    openPodcast(activity, deepLink.id)
                }
                else -> {}
            }
        }
    }

    /**
     * Only the HOSPITALITY subtype opens a screen. It uses the same default hospitality selection
     * as a HOSPITALITY link without a subtype.
     */
    private fun openAppShare(activity: MainActivity, deepLinkSubType: DeepLink.SubType) {
        when (deepLinkSubType) {
            DeepLink.SubType.HOSPITALITY -> {
                activity.addContentFragment(HospitalityScreenSelector.selectScreenToLoad(activity))
            }
            else -> {}
        }
    }

    private fun openPodcast(activity: MainActivity, id: String?) {
    }

    /**
     * The audio show has no screen of its own and starts the activity's stream playback.
     */
    private fun openAudioShow(activity: MainActivity) {
        activity.playStream()
    }

    /**
     * The builder is flagged fromDeepLink before build(). If build() returns null, the method
     * returns and nothing is opened. A null fragment from the configured article opener is also
     * ignored.
     */
    private fun openArticleDetail(activity: MainActivity, articleId: String?, competitionId: String?) {
        val params = ArticleDetailParams.Builder()
                .setCompetitionId(competitionId)
                .setArticleId(articleId)
                .apply { fromDeepLink = true }
                .build() ?: return

        val fragment = UefaCoreConfiguration.get().articleDetailOpener.createFragment(params)
        if (fragment != null) {
            activity.addContentFragment(fragment)
        }
    }

    /**
     * Asks the repository for the draw closest to now in the given competition. The screen is
     * added only if the subscription emits a non-null wrapper. An error is logged, and the user
     * stays on the menu entry already selected.
     */
    private fun openCurrentDrawDetail(activity: MainActivity, competitionId: String, drawRepository: DrawRepository) {
        drawRepository.getClosestDrawToNow(competitionId)
                .subscribe({ drawWrapper: DrawWrapper? ->
                    Timber.v("Found closest draw %s", drawWrapper)
                    if (drawWrapper != null) {
                        activity.addContentFragment(DrawDetailFragmentBuilder(drawWrapper).build())
                    }
                }) { throwable: Throwable? ->
                    Timber.e(throwable, "Loading current draw failed")
                }
    }

    /**
     * A missing draw id is logged and ends the method before any request is made.
     */
    private fun openDrawDetail(activity: MainActivity, drawId: String?, competitionId: String?, drawRepository: DrawRepository) {
        if (drawId == null) {
            Timber.e("DRAW deeplink is missing drawId")
            return
        }

        drawRepository.loadDraw(drawId)
                .subscribe({ draw: DrawTeaser? ->
                    val drawWrapper = DrawWrapper.create(draw)
                    if (drawWrapper != null) {
                        // The link's competition id overrides the wrapper's only when present. For
                        // example, a link with a null competitionId keeps whatever the wrapper
                        // already holds.
                        competitionId?.let { drawWrapper.setCompetitionId(it) }
                        val fragment = DrawDetailFragmentBuilder(drawWrapper).build()
                        activity.addContentFragment(fragment)
                    }
                }) { throwable: Throwable? -> Timber.e(throwable, "Loading draw with id $drawId failed") }
    }

    private fun openFantasy(activity: MainActivity) {
        val fragment = UclFantasyGameFragmentBuilder().build()
        activity.addContentFragment(fragment)
    }

    /**
     * Opens the history hub scoped to the link's competition. competitionId is a non-null
     * parameter here.
     */
    private fun openHistory(activity: MainActivity, competitionId: String) {
        val fragment = HistoryHubFragmentBuilder()
                .competitionId(competitionId)
                .build()
        activity.addContentFragment(fragment)
    }

    /**
     * FEEDBACK and MAP each map to their own hospitality deep link type. Any other subtype, null
     * included, lets HospitalityScreenSelector pick its default screen. The === checks compare
     * enum constants, so they match the same way == would.
     */
    private fun openHospitality(activity: MainActivity, subType: DeepLink.SubType?) {
        if (subType === DeepLink.SubType.FEEDBACK) {
            activity.addContentFragment(HospitalityScreenSelector.selectScreenToLoad(activity, HospitalityDeepLinkType.FEEDBACK))
        } else if (subType === DeepLink.SubType.MAP) {
            activity.addContentFragment(HospitalityScreenSelector.selectScreenToLoad(activity, HospitalityDeepLinkType.MAP))
        } else {
            activity.addContentFragment(HospitalityScreenSelector.selectScreenToLoad(activity))
        }
    }

    private fun openInAppBrowser(activity: MainActivity, deepLinkUrl: String?) {
        // The link id is used as the URL and must be non-null here, because the !! assertion
        // throws on null.
        LinkHelper.openInAppChromeTabsBrowser(activity, deepLinkUrl!!)
    }

    /**
     * A user who is already logged in gets the profile screen instead of a login prompt. The null
     * subtype passed to openSettings means the notification settings screen is never added on top.
     */
    private fun openLogin(activity: MainActivity, competitionId: String) {
        if (IdpHelper.isUserLoggedIn()) {
            openSettings(activity, null, competitionId)
        } else {
            IdpHelper.presentLogin(activity, LoginManagerProvider.LoginPageType.LOGIN)
        }
    }

    @SuppressLint("CheckResult")
    private fun openMatchDetail(activity: MainActivity, matchId: String?, subType: DeepLink.SubType?, competitionId: String?) {
        // A null competition id is replaced by the configured distribution fallback competition,
        // so both the polled path and the loaded path below always have one to assign.
        var competitionId = competitionId
        if (competitionId == null) {
            competitionId = UefaCoreConfiguration.get().distributionFallbackCompetition.competitionId
        }

        // Use the polled match if available, otherwise load it
        val matchWrapper = MatchPollingService.getMatchWrapper(matchId!!)
        if (matchWrapper != null) {
            // The link's competition id is written onto the wrapper's data model before the detail
            // screen is built from it.
            matchWrapper.matchDataModel.competitionId = competitionId
            openMatchDetail(activity, matchWrapper, subType)
        } else {
            // The screen is added only if the activity is neither paused nor finishing when the
            // load returns. A late response is dropped and no screen is opened.
            MatchService.loadMatch(activity, matchId).subscribe({ matchWrapperResponse ->
                if (!activity.isPaused && !activity.isFinishing) {
                    matchWrapperResponse.matchDataModel.competitionId = competitionId
                    openMatchDetail(activity, matchWrapperResponse, subType)
                }
            }) { throwable: Throwable? -> Timber.e(throwable, "Loading match with id $matchId failed") }
        }
    }

    /**
     * Reads regToken and errorCode from the full link URL. The profile completion flow is
     * presented only when both are present. If either is missing, the link does nothing beyond the
     * menu switch.
     */
    private fun openProfileCompletion(activity: MainActivity, originalUrl: String?) {
        val uri = Uri.parse(originalUrl)
        val verificationToken = uri.getQueryParameter("regToken")
        val errorCode = uri.getQueryParameter("errorCode")
        if (verificationToken != null && errorCode != null) {
            IdpHelper.presentProfileCompletion(activity, verificationToken, errorCode)
        }
    }

    /**
     * The reset flow needs the pwrt query parameter of the full URL. Without it, nothing is
     * presented.
     */
    private fun openResetPassword(activity: MainActivity, originalUrl: String?) {
        val uri = Uri.parse(originalUrl)
        val token = uri.getQueryParameter("pwrt")
        if (token != null) {
            IdpHelper.presentResetPassword(activity, token)
        }
    }

    /**
     * The profile screen is always added first. For the NOTIFICATIONS subtype, the notification
     * settings screen is added after it, so it sits on top of the profile. Both screens receive
     * the same competition id.
     */
    private fun openSettings(activity: MainActivity, subType: DeepLink.SubType?, competitionId: String) {
        val fragment = ProfileFragmentBuilder()
                .competitionId(competitionId)
                .build()

        activity.addContentFragment(fragment)
        // The null check is redundant with the identity comparison. Only NOTIFICATIONS passes it.
        if (subType != null && subType === DeepLink.SubType.NOTIFICATIONS) {
            val notificationSettingsFragment = NotificationSettingsFragmentBuilder()
                    .competitionId(competitionId)
                    .build()
            activity.addContentFragment(notificationSettingsFragment)
        }
    }

    /**
     * Nothing opens when the link has no competition id. When the link has data whose subtype is
     * not OVERVIEW, the hub starts on that page. Otherwise the hub opens at its default page.
     */
    private fun openStatisticsHub(activity: MainActivity, deepLink: DeepLink) {
        val statisticsDeepLinkData = deepLink.data
        val competitionId = deepLink.competitionId
        if (competitionId != null) {
            if (statisticsDeepLinkData != null && StatisticsHubFragment.HubPage.OVERVIEW !== statisticsDeepLinkData.subtype) {
                val statisticType = statisticsDeepLinkData.statisticType
                activity.addContentFragment(
                        StatisticsHubFragmentBuilder(competitionId)
                                .startPage(statisticsDeepLinkData.subtype).build()
                )
                // A detail screen is stacked on the hub only when the data also names a statistic
                // type. For example, a PLAYERS link with a statistic type yields the hub on its
                // players page plus a player detail screen for all competition phases. The same
                // link without a statistic type yields only the hub page.
                if (statisticType != null) {
                    when (statisticsDeepLinkData.subtype) {
                        StatisticsHubFragment.HubPage.CLUBS -> {
                            activity.addContentFragment(
                                    StatisticsTeamDetailFragmentBuilder(competitionId, CompetitionPhaseModel.ALL, statisticType).build()
                            )
                        }
                        StatisticsHubFragment.HubPage.PLAYERS -> {
                            activity.addContentFragment(
                                    StatisticsPlayerDetailFragmentBuilder(competitionId, CompetitionPhaseModel.ALL, statisticType).build()
                            )
                        }
                        else -> {}
                    }
                }
            } else {
                activity.addContentFragment(
                        StatisticsHubFragmentBuilder(competitionId).build()
                )
            }
        }
    }

    /**
     * Opens the your-teams hub in its YOUR_TEAMS usage.
     */
    private fun handleFavouriteTeamDeeplink(activity: MainActivity) {
        val fragment = YourTeamsHubFragmentBuilder(YourTeamsUsage.YOUR_TEAMS)
                .build()
        activity.setContentFragment(fragment)
    }

    private fun openUserProfile(activity: MainActivity, competitionId: String) {
        val fragment = ProfileFragmentBuilder()
                .competitionId(competitionId)
                .build()
        activity.addContentFragment(fragment)
    }

    /**
     * Logged-out users following a highlight subtype get a login screen with the bottom navigation
     * hidden, carrying the video id and subtype. Everyone else gets the video player started
     * through an intent. In both paths, a null video id hits "?: return" and leaves openVideo
     * without opening anything.
     */
    private fun openVideo(activity: MainActivity, videoId: String?, subType: DeepLink.SubType?, competitionId: String?) {
        // Highlights require a login; show the login screen instead of the player
        if (!IdpHelper.isUserLoggedIn() && DeepLink.HIGHLIGHT_SUBTYPES.contains(subType)) {
            // A null competition id leaves the fragment builder null, so the login path then adds
            // no screen.
            val fragment = competitionId?.let {
                HighlightsLoginFragmentBuilder(it)
                        .videoId(videoId ?: return)
                        .hasBottomNavigation(false)
            }
            if (subType != null && fragment != null) {
                // The subtype is passed on by its enum name.
                fragment.subType(subType.name)
            }
            fragment?.build()?.let { activity.addContentFragment(it) }
        } else {
            VideoPlayerIntentBuilder()
                .videoId(videoId ?: return)
                .singleVideoMode(false)
                .competitionId(competitionId)
                .buildAndRun(activity)
        }
    }

    /**
     * A LINEUP_AVAILABLE subtype opens the match detail on its lineups tab. Every other subtype,
     * null included, opens the default tab.
     */
    private fun openMatchDetail(activity: MainActivity, matchWrapper: MatchWrapper, subType: DeepLink.SubType?) {
        if (DeepLink.SubType.LINEUP_AVAILABLE == subType) {
            activity.addContentFragment(
                    MatchDetailFragmentBuilder(matchWrapper)
                            .startTab(CoreMatchDetailFragment.Tab.LINEUPS).build()
            )
        } else {
            activity.addContentFragment(
                    MatchDetailFragmentBuilder(matchWrapper).build()
            )
        }
    }
}
