/*
 * One match row in the list, holding its status, lineup status, competition, group and round data,
 * and display model. Hashing rests on id alone, and equality on id plus matchUnit. A change to
 * status, date or page index with no matching change to matchUnit therefore leaves the item equal
 * to its earlier version.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.formatIsoDate
import com.bradara.feature.match.ui.data.legacy.GroupDataModel
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.RoundDataModel
import com.bradara.feature.match.ui.data.legacy.RoundDataModelImpl
import java.util.Date

class MatchItem(
    val id: String,
    val status: MatchStatusModel,
    val lineupStatus: LineupStatusModel?,
    val competitionId: String,
    val groupId: String?,
    val roundId: String?,
    group: GroupDataModelImpl?,
    round: RoundDataModelImpl?,
    val roundCompositionName: String,
    override val date: Date,
    override val pageIndex: Int,
    val matchUnit: MatchUnitUiModel?,
    val seasonYear: String?,
    val theme: Theme,
) : Item(date, pageIndex) {
    /**
     * Held under the GroupDataModel interface while the constructor takes the implementation;
     * round below is handled the same way with RoundDataModel.
     */
    val group: GroupDataModel? = group
    val round: RoundDataModel? = round

    /**
     * Both sides must be exactly MatchItem. Two null matchUnit values count as equal, and
     * status, date and page index are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MatchItem
        // Equality depends on the id and the match unit model.
        if (id != other.id) return false
        if (matchUnit != other.matchUnit) return false

        return true
    }

    /**
     * Only id is hashed. Since equals also requires equal ids, equal items always share a hash,
     * and items that differ only in matchUnit land in the same bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "MatchItem " +
                "${id} - " +
                "${date.formatIsoDate()} " +
                "$status " +
                "${competitionId}"
    }


}
