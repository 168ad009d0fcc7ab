package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.ElementsItem
import com.bradara.android.core.api.eidos.model.Files
import com.bradara.android.core.api.eidos.model.ParagraphContentItem

/**
 * A model class containing all the information needed to display a live blog.
 *
 * @param id The ID of the live blog.
 * @param attributes Information about the live blog.
 * @param files Content files for this live blog.
 * @param status The live blog's state, e.g. LIVE, or null.
 * @param timezone The time zone the live blog's times are given in, or null.
 * @property document The actual content of the live blog.
 * @property summary Summary paragraph as HTML string or null
 * @property carouselTitle Carousel title from eidos linkgroup item or null
 * @property links Carousel links from eidos linkgroup, without paragraph items, or null
 */
@JsonClass(generateAdapter = true)
data class LiveBlogModel(
    val id: String,
    val attributes: LiveBlogAttributes,
    val files: Files<LiveBlogDocument>,
    val status: String?,
    val timezone: String?
) {
    /**
     * These properties are derived once at construction, and data-class equals, hashCode and copy
     * ignore them.
     */
    val document: LiveBlogDocument = files.contentDotJson.data.document
    /**
     * Takes the html of the first SUMMARY element, or null if there is none.
     */
    val summary: String? = document.elements.firstOrNull { it.type == ElementsItem.Type.SUMMARY }?.html
    /**
     * The title comes from the first paragraph in linkgroup and the links are all the other items.
     * For example, [paragraph, a, b] gives links [a, b].
     */
    val carouselTitle: String? = document.linkgroup?.filterIsInstance<ParagraphContentItem>()?.firstOrNull()?.html
    val links: List<ContentItem>? = document.linkgroup?.filterNot { it is ParagraphContentItem }
}
