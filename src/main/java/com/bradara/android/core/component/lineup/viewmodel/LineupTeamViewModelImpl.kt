/*
 * Assembles a parcelable team lineup from LineupTeamData. It localizes the team name and converts
 * coaches, field players and bench players through the other view-model factories. Any player or
 * coach those factories cannot build is dropped on its own. The whole team is rejected only if it
 * ends up unnamed or with no field players.
 */
package com.bradara.android.core.component.lineup.viewmodel

import android.content.Context
import android.os.Parcelable
import com.bradara.android.core.component.ui.lineup.CoachViewModel
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.lineup.LineupTeamData
import kotlinx.parcelize.Parcelize

@Parcelize
class LineupTeamViewModelImpl(
    private val teamId: String?,
    private val lineupId: String?,
    private val name: String?,
    override val logoUrl: String?,
    override val mediumLogoUrl: String?,
    override val bigLogoUrl: String?,
    val coaches: List<CoachViewModel>,
    val fieldPlayers: List<FieldPlayerViewModelImpl>,
    val substitutePlayers: List<LineUpPlayerViewModelImpl>,
    override val countryCode: String?,
    override val seasonYear: String?,
    override val phase: String?
) : LineupTeamViewModel, Parcelable {

    override fun name() = name

    override val substitutes: List<FieldPlayerViewModelImpl> get() = fieldPlayers
    override fun getStartingPlayers() = substitutePlayers

    override fun getCoachName() = teamId

    override fun getReserves() = coaches

    companion object {
        fun fromLineupData(
            context: Context,
            lineupId: String?,
            data: LineupTeamData,
            titleRes: Int,
            seasonYear: String?,
            phase: String?
        ): LineupTeamViewModelImpl? {
            val team = data.team
            val name = LanguageHelper.getLocalized(team.teamDisplayNameMap())

            // Coaches that fromCoach rejects are dropped, so this list may be shorter than the
            // feed's, or empty, without rejecting the team.
            val coaches = data.coaches.mapNotNull {
                CoachViewModelImpl.fromCoach(it)
            }
            // Field players and substitutes receive the same label.
            val positionTitle = data.shirtColor ?: context.getString(titleRes)
            // Each field player whose short name cannot be localized is dropped; a missing field
            // coordinate only leaves both grid positions null and keeps the player.
            val fieldPlayers = data.field.mapNotNull { player ->
                LineUpPlayerViewModelImpl.fromLineupPlayer(context, lineupId, player, positionTitle)?.let {
                    FieldPlayerViewModelImpl(it, player.fieldCoordinate?.x, player.fieldCoordinate?.y)
                }
            }
            val substitutes = data.bench.mapNotNull { player ->
                LineUpPlayerViewModelImpl.fromLineupPlayer(context, lineupId, player, positionTitle)
            }
            // Example: eleven starters, none with a localized short name, leave fieldPlayers empty
            // and the team yields null; an empty bench or coach list alone never does.
            return if (name.isNullOrEmpty() || fieldPlayers.isEmpty()) {
                null
            } else {
                LineupTeamViewModelImpl(
                    team.id,
                    lineupId,
                    name,
                    team.logoUrl,
                    team.mediumLogoUrl,
                    team.bigLogoUrl,
                    coaches,
                    fieldPlayers,
                    substitutes,
                    team.countryCode,
                    seasonYear,
                    phase
                )
            }
        }
    }
}
