/*
 * A list item for a competition draw on a given date and page. Its equality depends on what the
 * draw shows rather than on every field.
 */
package com.bradara.android.core.ui.matchesScreen.data

import com.bradara.android.core.helper.DrawWrapper

import java.util.Date

data class DrawItem(
    override val date: Date,
    override val pageIndex: Int,
    val competitionId: String,
    val competitionLabel: String,
    val drawWrapper: DrawWrapper,
    val shouldShowCompetition: Boolean,
) : Item(date, pageIndex) {

    /**
     * This compares the date, the page index, and the wrapper's id, event status, detail and
     * results. The competition id, the label and shouldShowCompetition are ignored, so items that
     * differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DrawItem

        if (date != other.date) return false
        if (pageIndex != other.pageIndex) return false
        if (drawWrapper.id != other.drawWrapper.id) return false
        if (drawWrapper.eventStatus != other.drawWrapper.eventStatus) return false
        if (drawWrapper.drawDetail != other.drawWrapper.drawDetail) return false
        if (drawWrapper.drawResults != other.drawWrapper.drawResults) return false
        return true
    }

    /**
     * Hashing only the draw id stays consistent with equals, because equal items always share that
     * id.
     */
    override fun hashCode(): Int {
        return drawWrapper.id.hashCode()
    }
}
