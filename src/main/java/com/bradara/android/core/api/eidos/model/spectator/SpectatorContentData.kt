/*
 * Wraps one spectator item from the API and flattens its nested document into display fields, all
 * computed once at construction. The headline, summary, first paragraph, call-to-action link and
 * media details are each picked from the document's lists by type or by position. Football
 * entities supply a matchday and team ids. Each derived value is null when its source list is
 * absent or has no match.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ElementsItem
import com.bradara.android.core.api.eidos.model.Files
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.android.core.api.eidos.model.LinkContenItemType
import com.bradara.android.core.api.eidos.model.LinkContentItem
import com.bradara.android.core.api.eidos.model.ParagraphContentItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

@JsonClass(generateAdapter = true)
data class SpectatorContentData(
    val id: String,
    val attributes: SpectatorDataAttributes,
    val files: Files<SpectatorDataDocument>
) {
    val document = files.contentDotJson.data.document
    /**
     * Only the first media group entry is used; an empty list gives null, which makes the caption
     * and image fields null.
     */
    val mediaGroup: PhotoContentItem? = document.mediagroup?.getOrNull(0)
    val type = attributes.event.getType()
    val subType = attributes.event.getSubType()
    val subTypeAsString = attributes.event.subTypeAsString
    val title = document.headgroup?.find { it.type == HeadItem.Type.HEADLINE }?.html
    val subTitle = mediaGroup?.caption
    val summary = document.elements?.find { it.type == ElementsItem.Type.SUMMARY }?.html
    /**
     * The first paragraph item is used, not the summary element.
     */
    val description = document.content
        ?.filterIsInstance<ParagraphContentItem>()
        ?.getOrNull(0)
        ?.html

    // Joins all paragraph items with spaces; every paragraph after the first
    // is wrapped in <br></br>
    val contentParagraphs = document.content?.filterIsInstance<ParagraphContentItem>()
        ?.mapIndexed { index: Int, htmlItem: ParagraphContentItem ->
            if (index > 0) "<br>${htmlItem.html}</br>" else htmlItem.html
        }?.joinToString(" ")

    /**
     * Only a SPECIAL_REF link counts, and the first one found wins.
     */
    val ctaLink = document.content
        ?.filterIsInstance<LinkContentItem>()
        ?.find { it.attributes.type == LinkContenItemType.SPECIAL_REF }

    val imageCaption = mediaGroup?.caption
    val wideImageUrl = mediaGroup?.wideImageUrl
    val squareImageUrl = mediaGroup?.squareImageUrl

    /**
     * Entities without a matchday are skipped, so if only the second entity has one, that id is
     * returned.
     */
    val matchdayId = attributes.footballEntities
        ?.mapNotNull { it.matchday?.matchdayId }
        ?.getOrNull(0)

    val teamIds = attributes.footballEntities?.mapNotNull { it.team?.teamId }
}
