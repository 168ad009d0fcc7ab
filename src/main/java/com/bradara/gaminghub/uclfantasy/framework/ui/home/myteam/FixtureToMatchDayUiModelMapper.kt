/*
 * Builds the MatchDayUiModel for one fixture. It looks up the fixture's match-day detail in the
 * game day and picks a subtitle from that detail's state: a transfer prompt, the first match's
 * date, or a points string. It then decides whether the card is highlighted, using different rules
 * for the user's own team and for another user's team, which a non-null OtherUserTeamBundle
 * signals.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.OtherUserTeamBundle
import com.bradara.gaminghub.uclfantasy.framework.utilities.CalendarUtils
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import javax.inject.Inject

class FixtureToMatchDayUiModelMapper @Inject constructor() {

    fun toMatchDayUiModel(
        store: Store,
        fixture: Fixture,
        gameDay: GameDay?,
        defaultRank: Int,
        otherUserTeamBundle: OtherUserTeamBundle? = null,
        playerViewTextFormatter: PlayerViewTextFormatter
    ): MatchDayUiModel {
        val mdDetailsKeys = gameDay?.mdDetails?.keys
        // Match-day details are keyed by the match-day id as a string, so mdId 4 looks up "4". A
        // missing game day or key leaves mdDetail null, and so its state is null too.
        val mdDetail = gameDay?.mdDetails?.get(fixture.mdId.toString())
        // The title translation key is "md" followed by the id, for example "md4".
        val fixtureTitle = store.getTranslation(String.format("%s%s", "md", fixture.mdId.toString()))

        val matchDayText: String = when (mdDetail?.mds) {
            FixtureStates.TRANSFER.value -> {
                // Only the own team is prompted to make transfers. For another user's team, the
                // transfer state shows the first match's date, the same as the fallback branch.
                if (otherUserTeamBundle == null) {
                    store.getTranslation("makeTransfersLabel")
                }
                else {
                    // Reformats the first match's local time from MM/dd/yyyy HH:mm:ss to day and
                    // short month name. If there is no match or no time, the subtitle is "-".
                    fixture.match?.firstOrNull()?.dateTimeLocalWithOffset?.let {
                        CalendarUtils.convertDateStringToSpecifiedDateString(
                            dateString = it,
                            currentFormat = "MM/dd/yyyy HH:mm:ss",
                            outputFormat = "d MMM"
                        )
                    } ?: "-"
                }
            }
            FixtureStates.LIVE.value -> {
                // Adds defaultRank to the detail's points, with missing points counting as 0. For
                // example, defaultRank 10 and pts 25 give "35" followed by the translated unit for
                // 35 from getPtsTransKey.
                val totalTeamPoints = defaultRank + (mdDetail.pts?.toInt() ?: 0)
                "$totalTeamPoints ${store.getTranslation(getPtsTransKey(totalTeamPoints)) { "pts" }}"
            }
            FixtureStates.SUBSTITUTION.value -> {
                // Points are shown in the substitution state as well
                if (otherUserTeamBundle != null) {
                    // Other user's team
                    playerViewTextFormatter.formatPtsString(mdDetail.pts?.toFloat() ?: 0f)
                } else {
                    // Own team
                    playerViewTextFormatter.formatPtsString(mdDetail.pts?.toFloat() ?: 0f)
                }
            }
            FixtureStates.VIEWPOINT.value -> {
                // on viewpoints we need to show the points
                playerViewTextFormatter.formatPtsString(mdDetail.pts?.toFloat() ?: 0f)
            }
            else -> {
                fixture.match?.firstOrNull()?.dateTimeLocalWithOffset?.let {
                    CalendarUtils.convertDateStringToSpecifiedDateString(
                        dateString = it,
                        currentFormat = "MM/dd/yyyy HH:mm:ss",
                        outputFormat = "d MMM"
                    )
                } ?: "-"
            }
        }
        // A null mdId is stored as 0 in the model, while the title, the lookup and the
        // highlighting use the raw value.
        val mdId = (fixture.mdId ?: 0)

        // if we are viewing other team, then we need to track the currently viewed Match Day ID - only highlight that match day
        // and NOT others
        val isHighlighted = if (otherUserTeamBundle != null) {
            // The first key of the details map, parsed as a number, is the fallback match day. A
            // missing or non-numeric key gives null, which matches only a fixture whose mdId is
            // also null.
            val latestMdId = mdDetailsKeys?.firstOrNull()?.toIntOrNull()
            // highlight the MD of the bundle when it is among the match day details and not a phase
            val currentMdId = if (mdDetailsKeys?.contains(otherUserTeamBundle.mdId.toString()) == true && !otherUserTeamBundle.isPhase) {
                otherUserTeamBundle.mdId
            } else latestMdId
            fixture.mdId == currentMdId
        } else {
            // The own team highlights the store's current match day.
            store.currentMatchDayId.value == fixture.mdId
        }

        return MatchDayUiModel(
            title = fixtureTitle,
            subTitle = matchDayText,
            matchDayDetail = mdDetail,
            fixture = fixture,
            mdId = mdId,
            isHighlighted = isHighlighted
        )
    }
}
