package com.bradara.android.core.helper

import android.content.Context
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.ui.base.ContentFragmentContainer
import java.util.Date

/**
 * VideosOpener interface for handling clicking on video or highlights in the app.
 */
interface VideosOpener {

    /**
     * Here you will have to implement the logic of what to do with highlights
     * that are locked for the user.
     * Most likely a dialog will be presented with option to login to view locked highlights.
     *
     * @param contentFragmentContainer - fragment container
     * @param contentTeaser - video model object to be shown
     * @param contentTeaserList - list of other video model objects (previous highlights for example)
     */
    fun displayHighlightsLoginView(contentFragmentContainer: ContentFragmentContainer?, contentTeaser: ContentTeaser,
                                   contentTeaserList: List<ContentTeaser>?)

    /**
     * Here you will have to implement the logic of what to do with highlights
     * that are locked for the user.
     * Most likely a dialog will be presented with option to login to view locked highlights.
     *
     * @param contentFragmentContainer - fragment container
     * @param videoId - videoId
     * @param videoTitle - videoTitle
     * @param subtype - subtype of the video
     */
    fun displayHighlightsLoginView(contentFragmentContainer: ContentFragmentContainer?, videoId: String, videoTitle: String?, subtype: String?)

    /**
     * Here you will have to implement the logic of how you will process
     * the video or highlights clicked in your app. In most cases missing data
     * in the model object will need to be loaded from the appropriate repository.
     *
     * @param context - activity context
     * @param highlightsVideo - video model object to be shown
     * @param contentTeaserList - list of other video model objects (previous highlights for example)
     */
    fun openVideoOrHighlights(context: Context?, highlightsVideo: ContentTeaser?, contentTeaserList: List<ContentTeaser>?)

    /**
     * Checks if the video should be unlocked based on its subtype and publication date.
     *
     * @param subType - subType of the video
     * @param publicationDate - publication date of the video
     */
    fun shouldVideoBeUnlocked(subType: String?, publicationDate: Date?): Boolean

    /** Whether the video may be played now, as [shouldVideoBeUnlocked]. */
    fun canOpenVideo(subType: String?, publicationDate: Date?): Boolean =
        shouldVideoBeUnlocked(subType, publicationDate)
}
