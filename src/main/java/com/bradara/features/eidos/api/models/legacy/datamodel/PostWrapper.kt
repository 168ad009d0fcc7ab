/*
 * Holds one legacy live blog post: its time, event data, text, media and attached items. The post
 * type is read once at construction into a set of boolean flags, so callers can branch on a flag
 * instead of comparing types. Mixed content sits in the untyped composedPostData list, and the
 * infographic getter picks the first matching entry from it on each read.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

import com.bradara.android.core.api.eidos.datamodel.EditorialItem
import com.bradara.android.core.api.eidos.datamodel.GroupStandingsItem
import com.bradara.android.core.api.eidos.datamodel.Identifiable
import com.bradara.feature.eidos.ui.data.ArticleMediaContent
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostData
import com.bradara.features.eidos.api.models.liveblog.PostEvent
import com.bradara.features.eidos.api.models.liveblog.PostFspEvent
import java.util.Date

data class PostWrapper(
    override val id: String,
    val eventTime: Date,
    val postEvent: PostEvent?,
    val postFspEvent: PostFspEvent?,
    val type: LiveblogPostData.Type?,
    val tags: List<Any?>,
    val sponsor: String?,
    val composedPostData: List<Any?>,
    val paragraph: String?,
    val reporterParagraph: String?,
    val social: SocialItem?,
    val editorialData: EditorialItem?,
    val groupStandings: GroupStandingsItem?,
    val moreOrLess: MoreOrLessModel?,
    val title: String?,
    val reporterId: String?,
    val hadPartsDiscarded: Boolean,
    val reactionsLikes: Int?,
    val subtitle: String? = null,
    val heading: String? = null,
    val mediaContent: ArticleMediaContent? = null,
    val isHidden: Boolean = false
) : Identifiable {

    /**
     * These flags are body properties, so data class equals, hashCode and toString skip them;
     * copy() recomputes them from the new type. A null type leaves every flag false.
     */
    val isMatchEvent: Boolean = type == LiveblogPostData.Type.MATCH_EVENT
    val isFormGuide: Boolean = type == LiveblogPostData.Type.FORM_GUIDE
    val isHeadToHead: Boolean = type == LiveblogPostData.Type.HEAD_TO_HEAD
    val isMatchInfo: Boolean = type == LiveblogPostData.Type.MATCH_INFO
    val isLineup: Boolean = type == LiveblogPostData.Type.LINEUP
    val isInjuries: Boolean = type == LiveblogPostData.Type.INJURIES

    /**
     * Rescans the list on every access and returns the first InfographicContentItem, skipping null
     * and other entries; it yields null for an empty list or when no entry matches.
     */
    val infographicItem: InfographicContentItem?
        get() = composedPostData.firstNotNullOfOrNull { it as? InfographicContentItem }
}
