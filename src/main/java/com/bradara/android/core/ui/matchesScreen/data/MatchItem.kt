/*
 * Holds one match of a calendar page with its status, lineup state, competition and round data,
 * and sets its identity by id and match unit data alone, so fields such as status, date or
 * pageIndex do not affect equality.
 */
package com.bradara.android.core.ui.matchesScreen.data

import com.bradara.android.core.component.data.GroupDataModel
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.android.core.component.ui.compose.match.data.BaseMatchUnitData
import com.bradara.ucl.ui.matchesScreen.toDateApiString
import java.util.Date

/**
 * Match entry of a matches page.
 */
data class MatchItem(
    val id: String,
    val status: MatchStatusModel,
    val lineupStatus: LineupStatusModel?,
    val competitionId: String,
    val lookLikeCompetitionId: String?,
    val competitionLabel: String?,
    val group: GroupDataModel?,
    val round: RoundDataModel?,
    val roundCompositionName: String,
    override val date: Date,
    override val pageIndex: Int,
    val matchUnitData: BaseMatchUnitData
) : Item(date, pageIndex) {
    /**
     * Prints the id, API-formatted date, status and competition id, and leaves out the match unit
     * data.
     */
    override fun toString() = "MatchItem $id - ${date.toDateApiString()} $status $competitionId"

    /**
     * The hash uses only id, and equals compares id and matchUnitData.
     */
    override fun hashCode(): Int {
        // Hashing the id alone stays consistent with equals, because items that are equal always
        // share the same id.
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of any other class are never equal to a MatchItem.
        if (javaClass != other?.javaClass) return false
        // The id and the match unit data are compared
        if (id != (other as MatchItem).id || matchUnitData != other.matchUnitData) return false
        // Two items that differ only in status, date or pageIndex count as equal, so list
        // operations such as minus in MatchGroupingHelper treat them as the same match.
        return true
    }
}
