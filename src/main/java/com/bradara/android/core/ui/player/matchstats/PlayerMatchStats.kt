/*
 * Renders a player's match statistics from a state holding an API response. It shows a progress
 * indicator while loading, grouped statistics on success, and a placeholder on failure. Reading
 * the state's value during composition makes the UI recompose whenever the response changes.
 */
package com.bradara.android.core.ui.player.matchstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.android.core.component.ui.compose.player.NoStatsAvailable
import com.bradara.android.core.ui.player.PlayerStatisticsGroupingHelper
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.android.core.ui.player.compose.PlayerStatsComponent
import com.bradara.android.core.ui.player.seasonstats.LoadingProgress
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.android.core.ui.playerclubstats.noStatsAvailableImageId

@Composable
fun PlayerMatchStats(
    statsApiResponse: State<ApiResponse<PlayerStatsDataModel>>,
    fieldPosition: FieldPositionGroup.FieldPosition?,
    onClickInformativeCardCta: () -> Unit
) {

    when (val response = statsApiResponse.value) {


        is ApiResponse.Loading -> {
            LoadingProgress()
        }

        is ApiResponse.Success -> {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {

                // Passing MATCH_STATS means the Key group built for this screen starts with
                // played_time rather than matches_appearance.
                PlayerStatsComponent(
                    PlayerStatisticsGroupingHelper.create(
                        StatsContext.MATCH_STATS,
                        response.data,
                        fieldPosition,
                    ),
                    onClickInformativeCardCta,
                    false
                )
            }
        }

        is ApiResponse.Failure -> {
            // If noStatsAvailableImageId is null, the failure case renders nothing at all.
            noStatsAvailableImageId?.let { NoStatsAvailable(it) }
        }
    }




}
