/*
 * Decides whether a highlights video plays at once or is replaced by a highlights login screen,
 * and opens the matching screen. openVideoOrHighlights asks shouldVideoBeUnlocked: unlocked videos
 * start the video player activity, locked ones add a login fragment to the base activity. The
 * list-taking displayHighlightsLoginView forwards to the id-based overload when the list is null
 * or empty. That overload takes the competition from the app configuration; the other paths take
 * it from the teaser.
 */
package com.bradara.ucl.helper.videosOpener

import android.content.Context
import com.bradara.android.core.api.eidos.datamodel.ContentClassification
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.DateTimeHelper
import com.bradara.android.core.helper.VideosOpener
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.ui.base.ContentFragmentContainer
import com.bradara.android.core.ui.video.VideoPlayerIntentBuilder
import com.bradara.ucl.R
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.highlights.HighlightsLoginFragmentBuilder
import java.util.ArrayList
import java.util.Date

class GenericVideosOpener : VideosOpener {

    override fun displayHighlightsLoginView(
        contentFragmentContainer: ContentFragmentContainer?,
        contentTeaser: ContentTeaser,
        contentTeaserList: List<ContentTeaser>?
    ) {
        // With no extra videos the login view is built from the teaser's id, title and subtype
        // only, and its competition comes from the configuration rather than from the teaser.
        if (contentTeaserList.isNullOrEmpty()) {
            displayHighlightsLoginView(
                contentFragmentContainer,
                contentTeaser.id,
                contentTeaser.title,
                contentTeaser.subType
            )
        } else {
            // The `?: return` inside the argument exits the whole method, so a teaser with no
            // competition id adds no fragment at all.
            contentFragmentContainer?.addContentFragment(
                HighlightsLoginFragmentBuilder(contentTeaser.competitionId ?: return)
                    .contentTeaser(contentTeaser)
                    .additionalHighlightsVideos(ArrayList(contentTeaserList))
                    .hasBottomNavigation(false)
                    .build()
            )
        }
    }

    override fun openVideoOrHighlights(
        context: Context?,
        highlightsVideo: ContentTeaser?,
        contentTeaserList: List<ContentTeaser>?
    ) {
        // A missing context or video makes the call do nothing, with no error.
        if (context == null || highlightsVideo == null) return
        val baseActivity = ContextHelper.getBaseActivity(context)
        if (shouldVideoBeUnlocked(highlightsVideo.subType, highlightsVideo.publicationDate)) {
            // Nothing starts if there is no base activity or if the builder returns null.
            baseActivity?.startActivity(
                VideoPlayerIntentBuilder()
                    .videoId(highlightsVideo.id)
                    .playlistSubType(highlightsVideo.subType)
                    .screenTitle(context.getString(R.string.all_stories_tab_highlights))
                    .teasers(contentTeaserList)
                    .competitionId(highlightsVideo.competitionId)
                    .build(baseActivity) ?: return
            )
        } else {
            // A locked video with no competition id shows no login screen.
            val fragment = HighlightsLoginFragmentBuilder(highlightsVideo.competitionId ?: return)
                .contentTeaser(highlightsVideo)
                .hasBottomNavigation(false)
                .build()
            baseActivity?.addContentFragment(fragment)
        }
    }

    /**
     * Non-highlight subtypes are always unlocked. Example: a highlight subtype published 2 hours
     * ago, with the user logged out, is unlocked; the same video as "Medium Highlights" stays
     * locked until login. 86_400_000 ms is 24 hours.
     */
    override fun shouldVideoBeUnlocked(subType: String?, publicationDate: Date?): Boolean {
        // Highlights need a login, unless they are less than a day old and not medium highlights
        val isHighlight = ContentClassification.highlightTypes().contains(subType)

        val isLessThanADayOld = "Medium Highlights" != subType &&
            DateTimeHelper.isTimeIntervalLessThan(publicationDate, 86_400_000L)

        return !isHighlight || IdpHelper.isUserLoggedIn() || isLessThanADayOld
    }

    override fun displayHighlightsLoginView(
        contentFragmentContainer: ContentFragmentContainer?,
        videoId: String,
        videoTitle: String?,
        subtype: String?
    ) {
        contentFragmentContainer?.let {
            val builder = HighlightsLoginFragmentBuilder(UefaCoreConfiguration.competitionId()).videoId(videoId).hasBottomNavigation(false)
            // A null or empty title is not passed to the builder.
            if (videoTitle?.isNotEmpty() == true) {
                builder.videoTitle(videoTitle)
            }
            subtype?.let {
                builder.subType(subtype)
            }
            it.addContentFragment(builder.build())
        }
    }
}
