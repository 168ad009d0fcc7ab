package com.bradara.android.core.ui.view

import ui.actions.ClickHandler
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.lineup.viewmodel.LineUpTeamsHeaderViewModelImpl
import com.bradara.android.core.component.ui.compose.lineups.LineupShareView
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.component.ui.lineup.LineUpPlayerViewModel
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.android.core.databinding.CardLineupBinding
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.team.TeamType
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The line-up card (layout card_lineup, its views in [CardLineupBinding]): both teams' starting
 * elevens and benches as name lists under their team headers, the elevens again on the tactical
 * pitch with each team's coach, and the injured and suspended players of each side. The theme,
 * competition and season are given once by [initComposeComponents], before anything is bound.
 */
class LineUpCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** Looked up on first use, once the layout's children are inflated. */
    private val binding: CardLineupBinding by lazy { CardLineupBinding.bind(this) }

    private lateinit var theme: CompetitionTheme

    private lateinit var competitionId: String

    fun initComposeComponents(theme: CompetitionTheme, competitionId: String, seasonYear: String) {
        this.theme = theme
        this.competitionId = competitionId
        binding.tacticalLineupLayout.seasonYear = seasonYear
        // The titles and the coach rows take the colour of the card's player rows.
        val textColor = theme.panenka.colors.neutrals.text01.toArgb()
        listOf(findViewById<TextView>(R.id.start_eleven_title), binding.benchTitle).forEach { it.setTextColor(textColor) }
        listOf(binding.tacticalLineupHomeCoachInfo.root, binding.tacticalLineupAwayCoachInfo.root).forEach { coachInfo ->
            coachInfo.findViewById<TextView>(R.id.tactical_lineup_coach_info_team_name).setTextColor(textColor)
            coachInfo.findViewById<TextView>(R.id.tactical_lineup_coach_info_coach).setTextColor(textColor)
        }
        binding.rootHeaderShare.setContent {
            ProvideUefaTheme(theme.panenka) { LineupShareView() }
        }
    }

    /**
     * Empties the player lists and the pitch, so the next bind shows only the new line-up. The
     * pitch keeps its first child, the pitch image.
     */
    fun clearLineup() {
        with(binding) {
            listOf(
                startElevenHomePlayerLayout,
                startElevenAwayPlayerLayout,
                benchHomePlayerLayout,
                benchAwayPlayerLayout
            ).forEach { it.removeAllViews() }
            if (tacticalLineupLayout.childCount > 1) {
                tacticalLineupLayout.removeViews(1, tacticalLineupLayout.childCount - 1)
            }
            startElevenTeamHeaderView.unbind()
            benchTeamHeaderView.unbind()
        }
    }

    /** Both team headers; without both teams they stay empty. */
    fun bindHeader(lineupViewModel: LineupViewModel) {
        val homeTeam = lineupViewModel.homeTeam ?: return
        val awayTeam = lineupViewModel.awayTeam ?: return
        binding.startElevenTeamHeaderView.bind(
            LineUpTeamsHeaderViewModelImpl(homeTeam, awayTeam, false, true, competitionId),
            theme.panenka
        )
        binding.benchTeamHeaderView.bind(
            LineUpTeamsHeaderViewModelImpl(homeTeam, awayTeam, true, false, competitionId),
            theme.panenka
        )
    }

    /** Puts the competition's pitch under the tactical line-up. */
    fun prepareLineup() {
        binding.tacticalLineupLayout.setPitchImageRes(theme.resources.lineupPitchImageRes())
    }

    fun bindLineup(
        lineupViewModel: LineupViewModel,
        homeStatuses: List<StatusPlayerTeaser>,
        awayStatuses: List<StatusPlayerTeaser>
    ) {
        with(binding) {
            lineupViewModel.homeTeam?.let {
                bindTeam(it, TeamType.HOME, lineupViewModel.events, startElevenHomePlayerLayout, benchHomePlayerLayout, tacticalLineupHomeCoachInfo.root)
            }
            lineupViewModel.awayTeam?.let {
                bindTeam(it, TeamType.AWAY, lineupViewModel.events, startElevenAwayPlayerLayout, benchAwayPlayerLayout, tacticalLineupAwayCoachInfo.root)
            }
            injuredAndSuspendedComposeView.setContent {
                ProvideUefaTheme(theme.panenka) { InjuredAndSuspendedPlayers(homeStatuses, awayStatuses) }
            }
        }
    }

    /**
     * The team's substitutes list holds its players on the field and getStartingPlayers its bench,
     * as LineupTeamViewModelImpl fills them; the first of getReserves is the coach.
     */
    private fun bindTeam(
        team: LineupTeamViewModel,
        teamType: TeamType,
        events: List<MatchEventData>,
        startElevenLayout: LinearLayout,
        benchLayout: LinearLayout,
        coachInfo: View
    ) {
        team.substitutes.forEach { startElevenLayout.addView(playerRow(team, it)) }
        team.getStartingPlayers().forEach { benchLayout.addView(playerRow(team, it)) }
        // The pitch places each player from its own measured size: bound once it is laid out with the pitch image
        // (posted, as players added within that layout pass would not be laid out themselves).
        binding.tacticalLineupLayout.doOnLayout { it.post { binding.tacticalLineupLayout.bindPlayers(team, events, teamType, true, theme) } }

        coachInfo.findViewById<TextView>(R.id.tactical_lineup_coach_info_coach).text = team.getReserves().firstOrNull()?.name()
        coachInfo.findViewById<TextView>(R.id.tactical_lineup_coach_info_team_name).text = team.name()
        TeamLogoLoader.load(team, competitionId).into(coachInfo.findViewById<ImageView>(R.id.tactical_lineup_coach_info_team))
    }

    /** One player's line in a list; a tap opens the player (ClickHandler kind 3). */
    private fun playerRow(team: LineupTeamViewModel, player: LineUpPlayerViewModel): TextView =
        TextView(context).apply {
            text = player.displayLabel
            setTextColor(theme.panenka.colors.neutrals.text01.toArgb())
            setOnClickListener(ClickHandler(this@LineUpCardView, theme, team, player, 3))
        }

    companion object {
        /**
         * Opens a player of the card in the card's competition, season and phase, with the
         * arguments in the order the tactical pitch's players open theirs.
         */
        fun openPlayerDetail(competitionTheme: CompetitionTheme, coachName: String?, imageUrl: String?, id: String?) {
            UefaCoreConfiguration.get().openers.playerDetailOpener.openPlayerDetail(
                imageUrl,
                id,
                listOf(PlayerDetailParams(competitionTheme.competition, competitionTheme.seasonYear, competitionTheme.phase?.name)),
                coachName
            )
        }
    }
}

/**
 * The injured and suspended players' names under their "Not playing" heading, home side on the
 * left and away on the right; nothing when neither side has any.
 */
@Composable
private fun InjuredAndSuspendedPlayers(homeStatuses: List<StatusPlayerTeaser>, awayStatuses: List<StatusPlayerTeaser>) {
    if (homeStatuses.isEmpty() && awayStatuses.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.match_group_card_injuries_not_playing), color = UefaTheme.colors.neutrals.text01)
        Row(modifier = Modifier.fillMaxWidth()) {
            listOf(homeStatuses, awayStatuses).forEach { statuses ->
                Column(modifier = Modifier.weight(1f)) {
                    statuses.forEach {
                        Text(text = it.player.name.orEmpty(), color = UefaTheme.colors.neutrals.text01)
                    }
                }
            }
        }
    }
}
