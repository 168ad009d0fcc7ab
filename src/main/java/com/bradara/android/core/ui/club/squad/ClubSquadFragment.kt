/*
 * Shows one team's squad in a three-column Compose grid. squadState holds the load result: Loading
 * shows a spinner, Success the grid, and Failure a blank screen. onResume requests the squad for
 * the current season's tournament phase with every list type, unless the squad is already shown.
 * ClubSquad lays out an optional coach section, then a full-width title and the player cells for
 * each field-position group. A tap passes the player's id on, which opens the player's detail in
 * this fragment's competition.
 */
package com.bradara.android.core.ui.club.squad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.club.ClubSquadPlayerComponent
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.club.squad.data.SquadListTypeModel
import com.bradara.android.core.ui.club.squad.data.SquadPlayerDataModelImpl
import com.bradara.android.core.ui.player.PlayerDetailFragment
import com.bradara.android.core.ui.player.seasonstats.LoadingProgress
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The squad tab of the club detail: the coach, then the players grouped by field position.
 * Tapping a player opens the player's detail.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class ClubSquadFragment : Hilt_ClubSquadFragment() {

    /**
     * Arguments: they choose the squad to request and the competition in which a tapped player's
     * detail opens.
     */
    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var teamId: String

    /**
     * Starts as Loading, and each write recomposes the content.
     */
    private val squadState = mutableStateOf<ApiResponse<TeamSquadDataModel>>(ApiResponse.Loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProvideUefaTheme(themeProviderBase.theme) {
                    // Failure draws nothing. Because the state is then not Success, the next
                    // onResume retries.
                    when (val response = squadState.value) {
                        is ApiResponse.Loading -> LoadingProgress()
                        is ApiResponse.Success -> ClubSquad(response.data) { playerId ->
                            PlayerDetailFragment.show(context, playerId, competitionId)
                        }
                        is ApiResponse.Failure -> Unit
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Subscriptions end on pause; a tab that has its squad keeps it.
        if (squadState.value !is ApiResponse.Success) {
            // A null result and an error both become Failure; a non-null squad becomes Success.
            disposables.add(
                TeamService.loadSquad(
                    competitionId,
                    UefaCoreConfiguration.get().currentSeason,
                    teamId,
                    CompetitionPhaseModel.TOURNAMENT,
                    SquadListTypeModel.values().toList()
                ).subscribe(
                    { squad -> squadState.value = squad?.let { ApiResponse.success(it) } ?: ApiResponse.error(null) },
                    { error -> squadState.value = ApiResponse.error(error) }
                )
            )
        }
    }
}

/**
 * Cells per row; each section title spans all of them.
 */
private const val SQUAD_COLUMNS = 3

@Composable
private fun ClubSquad(squad: TeamSquadDataModel, onPlayerClick: (String) -> Unit) {
    // The padding is applied after fillMaxSize, so the content sits a medium spacing inside the
    // grid's edges on every side.
    LazyVerticalGrid(
        columns = GridCells.Fixed(SQUAD_COLUMNS),
        modifier = Modifier.fillMaxSize().padding(UefaTheme.sizes.spacing.medium)
    ) {
        // Without a coach, there is no coach section. With one, a full-width title comes first,
        // then a single cell. That cell takes the first of three columns and leaves two empty,
        // because the next title starts a new line.
        squad.coach?.let { coach ->
            item(span = { GridItemSpan(maxLineSpan) }) { SquadSectionTitle(coach.role) }
            // The coach cell has no image and no click handler; its text is the nationality, or
            // empty when there is none.
            item { ClubSquadPlayerComponent(name = coach.name(), imageUrl = null, detailedText = coach.nationality.orEmpty()) }
        }
        // Groups appear in the model's order, each starting on a new line under its own title.
        squad.fieldPositionGroups.forEach { group ->
            item(span = { GridItemSpan(maxLineSpan) }) { SquadSectionTitle(group.fieldPositionName) }
            // Player cells flow three per row; for example, 7 players fill rows of 3, 3 and 1.
            items(group.players) { player ->
                val details = player as? SquadPlayerDataModelImpl
                // The name is first and last name trimmed, or the id for players of another type.
                // The detailed text is the shirt number, or empty when it is missing.
                ClubSquadPlayerComponent(
                    name = details?.let { "${it.firstName} ${it.lastName}".trim() } ?: player.id,
                    imageUrl = details?.imageUrl,
                    detailedText = player.shirtNumber?.toString().orEmpty(),
                    onClick = { onPlayerClick(player.id) }
                )
            }
        }
    }
}

@Composable
private fun SquadSectionTitle(title: String) {
    // The same medium spacing above and below each section title separates the sections.
    Text(
        text = title,
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
        color = UefaTheme.colors.neutrals.text01,
        style = UefaTheme.typography.m_130_SystemSemi
    )
}
