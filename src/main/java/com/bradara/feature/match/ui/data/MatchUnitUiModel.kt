/*
 * Full UI model for one match unit. It holds the match id, both teams, a header, a footer, a
 * score, a penalties score, placement, general info, a larger footer and a click handler. Equality
 * and hashing use only the id, teams, header, footer, score and placement. The penalties score,
 * general info, larger footer and click handler are left out, so two models that differ only in
 * those compare equal.
 */
package com.bradara.feature.match.ui.data

class MatchUnitUiModel(
    val matchId: String,
    val matchTeamData: MatchTeamData,
    val onMatchClick: (Any?) -> Any?,
    val headerData: BaseMatchUnitHeaderData?,
    val footerData: BaseMatchUnitFooterData?,
    val scoreData: GenericMatchUnitScoreData?,
    val penaltiesScoreData: BasePenaltiesScoreData?,
    val placementInformation: PlacementInformation,
    val generalInfo: GeneralInfo?,
    val matchSizeLFooter: MatchUnitSizeLFooterData?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MatchUnitUiModel

        if (matchTeamData != other.matchTeamData) return false
        if (headerData != other.headerData) return false
        if (footerData != other.footerData) return false
        if (scoreData != other.scoreData) return false
        if (placementInformation != other.placementInformation) return false
        if (matchId != other.matchId) return false

        return true
    }

    /**
     * The hash uses the same six fields as equals, which keeps equal models on equal hashes. A
     * field added to equals also has to be added here.
     */
    override fun hashCode(): Int {
        var result = matchTeamData.hashCode()
        result = 31 * result + (headerData?.hashCode() ?: 0)
        result = 31 * result + (footerData?.hashCode() ?: 0)
        result = 31 * result + (scoreData?.hashCode() ?: 0)
        result = 31 * result + placementInformation.hashCode()
        result = 31 * result + matchId.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every field, including the ones that equality skips.
        return "MatchUnitUiModel(matchId=$matchId, matchTeamData=$matchTeamData, onMatchClick=$onMatchClick, headerData=$headerData, footerData=$footerData, scoreData=$scoreData, penaltiesScoreData=$penaltiesScoreData, placementInformation=$placementInformation, generalInfo=$generalInfo, matchSizeLFooter=$matchSizeLFooter)"
    }


}
