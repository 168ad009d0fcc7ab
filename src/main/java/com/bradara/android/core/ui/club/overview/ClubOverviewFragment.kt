/*
 * Shows one team's squad as a horizontal list on the club overview. squadState drives the Compose
 * content: Loading shows a spinner, Success the list, and Failure nothing. onResume requests the
 * squad for the current season's tournament phase with every list type, unless a squad is already
 * shown. toOverview flattens the field-position groups into one player list. A player tap opens
 * that player's detail, and the squad link asks the host through openViewPagerItem to switch to
 * the squad tab.
 */
package com.bradara.android.core.ui.club.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.club.ClubSquadHorizontalListComponent
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModel
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.club.ClubDetailFragment
import com.bradara.android.core.ui.club.squad.TeamSquadDataModel
import com.bradara.android.core.ui.club.squad.data.SquadListTypeModel
import com.bradara.android.core.ui.club.squad.data.SquadPlayerDataModelImpl
import com.bradara.android.core.ui.player.PlayerDetailFragment
import com.bradara.android.core.ui.player.seasonstats.LoadingProgress
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The overview tab of the club detail: the squad at a glance, leading to the squad tab and to each
 * player's detail.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class ClubOverviewFragment : Hilt_ClubOverviewFragment() {

    /**
     * Arguments that select the squad to request; competitionId is also passed to the list for its
     * player links.
     */
    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var teamId: String

    /** Set by the club detail: shows the given tab of its pager. */
    var openViewPagerItem: ((ClubDetailFragment.Tab) -> Unit)? = null

    /**
     * Compose state, so a write from the subscription recomposes the content. It starts as
     * Loading, so the spinner shows until the first result.
     */
    private val squadState = mutableStateOf<ApiResponse<OverviewSquadDataModelWrapper>>(ApiResponse.Loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProvideUefaTheme(themeProviderBase.theme) {
                    // Failure draws nothing. Because the state is then not Success, the next
                    // onResume asks again.
                    when (val response = squadState.value) {
                        is ApiResponse.Loading -> LoadingProgress()
                        is ApiResponse.Success -> ClubSquadHorizontalListComponent(
                            dataWrapper = response.data,
                            competitionId = competitionId,
                            playerDetailClick = { playerCompetitionId, playerId ->
                                PlayerDetailFragment.show(context, playerId, playerCompetitionId)
                            },
                            squadDetailClick = { openViewPagerItem?.invoke(ClubDetailFragment.Tab.SQUAD) }
                        )
                        is ApiResponse.Failure -> Unit
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Subscriptions end on pause; a tab that has its squad keeps it.
        if (squadState.value !is ApiResponse.Success) {
            // A null squad and an error both become Failure; only a non-null squad is wrapped as
            // Success for the list.
            disposables.add(
                TeamService.loadSquad(
                    competitionId,
                    UefaCoreConfiguration.get().currentSeason,
                    teamId,
                    CompetitionPhaseModel.TOURNAMENT,
                    SquadListTypeModel.values().toList()
                ).subscribe(
                    { squad ->
                        squadState.value = squad
                            ?.let { ApiResponse.success(OverviewSquadDataModelWrapper(competitionId, teamId, it.toOverview(), null)) }
                            ?: ApiResponse.error(null)
                    },
                    { error -> squadState.value = ApiResponse.error(error) }
                )
            )
        }
    }

    /**
     * Players come only from the field-position groups, in group order. Substitutes stay empty,
     * and the coach has no image and keeps the role from the model.
     */
    private fun TeamSquadDataModel.toOverview() = OverviewSquadDataModel(
        players = fieldPositionGroups.flatMap { group ->
            group.players.map { player ->
                val details = player as? SquadPlayerDataModelImpl
                // The name falls back to the player id when the player is not a
                // SquadPlayerDataModelImpl. Otherwise it is first and last name trimmed, so "Ana"
                // with an empty last name gives "Ana". Country and image are null in the fallback
                // case.
                OverviewSquadDataModel.Player(
                    jerseyNumber = player.shirtNumber,
                    id = player.id,
                    fieldPositionName = group.fieldPositionName,
                    countryName = null,
                    countryCode = details?.countryCode,
                    imageUrl = details?.imageUrl,
                    name = details?.let { "${it.firstName} ${it.lastName}".trim() } ?: player.id
                )
            }
        },
        substitutes = emptyList(),
        coach = coach?.let { OverviewSquadDataModel.Coach(name = it.name(), imageUrl = null, role = it.role) }
    )
}
