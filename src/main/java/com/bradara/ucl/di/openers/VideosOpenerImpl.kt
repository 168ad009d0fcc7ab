/*
 * Turns video and highlights requests from feature code into navigation: a highlights login
 * fragment through the navigator, or the video player activity through an intent. canOpenVideo is
 * the gate that openVideoOrHighlights uses to choose between the player and the login screen,
 * while openHighlights and openHighlightsLogin always go to the login screen. Feature teasers are
 * converted with toCoreTeaser before they are put into the login screen's arguments. The class is
 * a singleton holding only the application context and the navigator.
 */
package com.bradara.ucl.di.openers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.Intent
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.core.navigation.Navigator
import com.bradara.android.core.ui.video.VideoPlayerActivity
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eidos.video.buildAssetList
import com.bradara.android.core.rest.model.ContentTeaser as CoreContentTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.highlights.HighlightsLoginFragmentBuilder
import com.bradara.uel.R
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideosOpenerImpl @Inject constructor(@ApplicationContext private val context: Context, private val navigator: Navigator) :
        VideosOpener {

    /**
     * With no extra teasers, only the single video is passed to the login screen. With a list, the
     * whole list is passed as additional videos. In both branches a null competitionId means
     * nothing is opened at all.
     */
    override fun openHighlights(videoContent: ContentTeaser, contentTeasers: List<ContentTeaser>?) {
        val competitionId = videoContent.competitionId
        if (contentTeasers.isNullOrEmpty()) {
            competitionId?.let {
                openHighlightsLogin(it, videoContent.id, videoContent.title, videoContent.subType)
            }
        } else {
            val highlightsLoginFragment = if (competitionId != null) {
                HighlightsLoginFragmentBuilder(competitionId).apply {
                    contentTeaser(videoContent.toCoreTeaser())
                    // Wrapped in an ArrayList because the builder argument takes that concrete
                    // list type rather than a Kotlin List.
                    additionalHighlightsVideos(ArrayList(contentTeasers.map { it.toCoreTeaser() }))
                    hasBottomNavigation(false)
                }.build()
            } else null
            highlightsLoginFragment?.let { navigator.navigateToFragment(it) }
        }
    }

    // Highlights can be played directly with a linked account, or when they are regular highlights from the last 24 hours
    override fun canOpenVideo(videoType: String?, videoDate: Date?): Boolean {
        val videoTypes = setOf("Highlights", "Medium Highlights")
        // Any type outside the two highlight types, including null, passes at once. Otherwise a
        // logged-in user passes. Failing that, only "Highlights" with a known date within the
        // window passes. For example, "Highlights" published two hours ago passes for a guest, but
        // "Medium Highlights" never passes for a guest, and a null date never does either.
        return !videoTypes.contains(videoType) || IdpHelper.isUserLoggedIn() || (
                "Medium Highlights" != videoType && (null != videoDate &&
                        System.currentTimeMillis() - videoDate.time <= 86400000))
    }

    override fun openHighlightsLogin(competitionId: String, videoId: String, videoTitle: String?, subtype: String?) {
        navigator.navigateToFragment(HighlightsLoginFragmentBuilder(competitionId).apply {
            videoId(videoId)
            hasBottomNavigation(false)
            videoTitle?.let {
                // An empty title is dropped so the login screen gets no title argument at all.
                if (it.isNotEmpty()) {
                    videoTitle(it)
                }
            }
            subtype?.let { subType(it) }
        }.build())
    }

    /**
     * Opens nothing unless a video id or a subtype is present; when both are set, only the id is
     * sent to the player.
     */
    override fun openVideoPlayer(videoPlayerParams: VideoPlayerParams) {
        with(videoPlayerParams) {
            val videoSubType = subtype
            if (videoId != null || videoSubType != null) {
                // Inside with(videoPlayerParams), a bare context resolves to the params' own
                // context property, so the Android context has to be reached through
                // this@VideosOpenerImpl.
                val intent = Intent(this@VideosOpenerImpl.context, VideoPlayerActivity::class.java).apply {
                    competitionId?.run { putExtra("EXTRA_COMPETITION_ID", this) }

                    if (videoId != null) {
                        putExtra("EXTRA_VIDEO_ID", videoId)
                    } else if (videoSubType != null) {
                        putExtra("EXTRA_VIDEO_SUBTYPE", videoSubType)
                    }
                    videoTitle?.run { putExtra("EXTRA_VIDEO_TITLE", this) }
                    // -1 marks "no tracking source"; any other value is treated as a string
                    // resource id and resolved to its text here.
                    if (this@with.trackingSource != -1) {
                        putExtra("EXTRA_TRACKING_SOURCE", this@VideosOpenerImpl.context.getString(trackingSource))
                    }
                    screenTitle?.run { putExtra("EXTRA_SCREEN_TITLE", this) }
                    assets?.run {
                        if (isNotEmpty()) {
                            putExtra("EXTRA_ASSET_ARRAY", this)
                        }
                    }
                    sponsor?.let { putExtra("EXTRA_VIDEO_SPONSOR", it) }
                    // The preroll application id is read on every call, and it is put as a null
                    // extra when no preroll settings exist.
                    val prerollSettings =
                            SettingsHelper.rsRepository.getPreroll(this@VideosOpenerImpl.context)
                    putExtra("EXTRA_APP_ID", prerollSettings?.applicationId)
                    putExtra("EXTRA_SINGLE_VIDEO_MODE", singleVideoMode)
                    putExtra("EXTRA_SKIP_ADS", skipAds)
                    // This is the params' context value, not the Android context used for the
                    // intent.
                    putExtra("EXTRA_CONTEXT", videoPlayerParams.context)
                }
                navigator.startActivityIntent(intent)
            }
        }
    }

    /**
     * The competitionId parameter is used only for the login screen; the player gets the teaser's
     * own competitionId instead.
     */
    override fun openVideoOrHighlights(competitionId: String, contentTeaser: ContentTeaser, highlightSeasonYear: String?, highlightsPhase: String?) {
        if (canOpenVideo(contentTeaser.subType, contentTeaser.publicationDate)) {
            openVideoPlayer(VideoPlayerParams(
                    competitionId = contentTeaser.competitionId,
                    videoId = contentTeaser.id,
                    screenTitle = context.getString(R.string.all_stories_tab_highlights),
                    assets = buildAssetList({ _, _ -> true }, null),
                    subtype = contentTeaser.subType))
        } else {
            // Season year and phase are added only when given, so the login screen can fall back
            // to its own defaults.
            val builder = HighlightsLoginFragmentBuilder(competitionId).apply {
                highlightSeasonYear?.run { seasonYear(this) }
                highlightsPhase?.run { phase(this) }
                contentTeaser(contentTeaser.toCoreTeaser())
                hasBottomNavigation(false)
            }

            navigator.navigateToFragment(builder.build())
        }
    }
}

/**
 * The highlights login screen keeps its teasers in its arguments, as the feed's own
 * (parcelable) teasers: the primary title is their alternate headline, the secondary their
 * headline.
 */
internal fun ContentTeaser.toCoreTeaser() = CoreContentTeaser().also {
    it.id = id
    it.competitionId = competitionId
    it.title = title
    it.altHeadline = primaryTitle
    it.headline = secondaryTitle
    it.imageUrl = imageUrl
    it.publicationDate = publicationDate
    it.subType = subType
    it.section = section
    // The feed's sponsorId is stored in the core teaser's sponsor field.
    it.sponsor = sponsorId
    it.webReference = webReference
    it.duration = duration
}
