package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.draw.ui.DrawCardData
import java.util.Date

data class DrawItem(
    override val date: Date,
    override val pageIndex: Int,
    val competitionId: String,
    val drawCardData: DrawCardData,
    val seasonYear: String?,
    val cardBackgroundImageId: Int,
    val competitionLabelUiModel: CompetitionLabelUiModel
) :

    Item(date, pageIndex) {

    /**
     * Compares the item's date and page index plus the draw card's id, date and title; the
     * competition, season, background and label fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DrawItem
        if (date != other.date) return false
        if (pageIndex != other.pageIndex) return false
        if (drawCardData.id != other.drawCardData.id) return false
        if (drawCardData.date != other.drawCardData.date) return false
        if (drawCardData.title != other.drawCardData.title) return false

        return true
    }

    /**
     * Hash comes from the draw card id alone, which equals also compares.
     */
    override fun hashCode(): Int {
        return drawCardData.id.hashCode()
    }

}
