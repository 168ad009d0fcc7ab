package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.api.eidos.model.ContentType
import com.bradara.android.core.api.eidos.model.LinkContenItemType
import com.bradara.android.core.component.tracking.CardTrackingModelDefinition
import com.bradara.android.core.component.ui.liveblog.contentcarousel.innercard.ContentCarouselInnerCardViewModel
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory

/**
 * A card of the live blog's content carousel: a promo link ([link]), an article or video
 * ([itemId]), or a plain photo (only [thumbnailUrl]).
 */
data class ContentCarouselInnerCardViewModelImpl(
    val title: String?,
    val ticketCompetitionCode: String?,
    val thumbnailUrl: String,
    val type: LinkContenItemType? = null,
    val link: String? = null,
    val itemId: String? = null,
    val contentType: ContentType? = null,
    val teaser: String? = null
) : ContentCarouselInnerCardViewModel {

    /** The article or video the card opens. */
    val contentId: String?
        get() = itemId

    /** The competition whose tickets chose the card; the carousel is loaded with it. */
    val competitionId: String?
        get() = ticketCompetitionCode

    fun getCardTrackingModel(index: Int?): CardTrackingModelDefinition? =
        CardTrackingModelFactory.forContentCarouselInnerCard(itemId, title, type, null, index)

    override fun getTrackingModel(position: Int): CardTrackingModelDefinition? =
        getCardTrackingModel(position)
}
