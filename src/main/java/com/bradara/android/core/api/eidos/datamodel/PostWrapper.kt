/*
 * Holds one liveblog post's time, type, mixed composed content, text and optional attached items,
 * keyed by the Identifiable id.
 */
package com.bradara.android.core.api.eidos.datamodel

import com.bradara.android.core.api.eidos.model.InfographicContentItem
import com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostData
import com.bradara.android.core.api.eidos.model.liveblog.PostEvent
import java.util.Date

data class PostWrapper(
    override val id: String,
    val eventTime: Date,
    val postEvent: PostEvent?,
    val type: LiveblogPostData.Type?,
    val composedPostData: List<Any>,
    val paragraph: String?,
    val reporterParagraph: String?,
    val social: SocialItem?,
    val editorialData: EditorialItem?,
    val groupStandings: GroupStandingsItem?,
    var title: String?,
    var reporterId: String?,
    var hadPartsDiscarded: Boolean,
) : Identifiable {
    /**
     * Each flag is set once from type at construction; being var, it can later differ from type,
     * and a null type leaves all six false.
     */
    var isMatchEvent: Boolean = type == LiveblogPostData.Type.MATCH_EVENT
    var isFormGuide: Boolean = type == LiveblogPostData.Type.FORM_GUIDE
    var isHeadToHead: Boolean = type == LiveblogPostData.Type.HEAD_TO_HEAD
    var isMatchInfo: Boolean = type == LiveblogPostData.Type.MATCH_INFO
    var isLineUp: Boolean = type == LiveblogPostData.Type.LINEUP
    var isInjuries: Boolean = type == LiveblogPostData.Type.INJURIES

    /**
     * Scans composedPostData on every read and returns the first matching item, or null if none;
     * pollItem below works the same way.
     */
    val infographic
        get() = composedPostData.firstOrNull { it is InfographicContentItem } as? InfographicContentItem

    val pollItem
        get() = composedPostData.firstOrNull { it is PollItem } as? PollItem

}
