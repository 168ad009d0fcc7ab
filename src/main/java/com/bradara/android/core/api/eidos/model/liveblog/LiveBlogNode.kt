/*
 * Wraps one live-blog node and derives shortcut values from its nested files and attributes once,
 * when the object is built. Every chain is null-safe, so a missing link yields null instead of
 * throwing.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentDotJson
import com.bradara.android.core.api.eidos.model.Data
import com.bradara.android.core.api.eidos.model.LinkContenItemType
import com.bradara.android.core.api.eidos.model.LinkContentItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

@JsonClass(generateAdapter = true)
data class LiveBlogNode(
    val sys: LiveBlogNodeSys?,
    val attributes: LiveBlogNodeAttributes?,
    val files: LiveBlogNodeFiles?,
) {
    /**
     * Because they are declared in the class body, these derived values take no part in equals,
     * hashCode or copy.
     */
    val document = files?.contentDotJson?.data?.document

    val mediaItem = document?.mediagroup?.firstOrNull()

    val promoLinkItem = document?.content?.filterIsInstance<LinkContentItem>()?.firstOrNull {
        it.attributes.type == LinkContenItemType.PROMO_REF
    }

    val hideFromApp = attributes?.hideFromApp

    /**
     * The node's content tags; none when the attributes carry no tags.
     */
    val tags: List<String> = attributes?.tags.orEmpty()
}
