/*
 * Fetches form-guide data through the shared API client and turns each response into a view model,
 * returning an RxJava Single that emits once the request and the mapping finish. The match variant
 * asks for five matches and splits the response by home and away team id, while the team variant
 * asks for seven and keeps one team's entry.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.component.ui.formguide.FormGuideUIConfig
import com.bradara.android.core.component.ui.formguide.MatchFormGuideViewModel
import com.bradara.android.core.component.ui.formguide.TeamFormGuideViewModel
import com.bradara.android.core.component.ui.formguide.viewmodel.MatchFormGuideViewModelImpl
import com.bradara.android.core.component.ui.formguide.viewmodel.TeamFormGuideViewModelImpl

import io.reactivex.Single

import kotlin.jvm.JvmStatic

object DataCardService {

    private const val matchFormGuideMatchCount = 5
    private const val teamFormGuideMatchCount = 7

    /**
     * Each lookup keeps the first response entry whose team id equals the given id; find gives
     * null when none matches, and that null is passed straight to create. Request errors skip map
     * and reach the subscriber.
     */
    @JvmStatic
    fun loadMatchFormGuide(matchId: String, homeTeamId: String, awayTeamId: String, config: FormGuideUIConfig): Single<MatchFormGuideViewModel> =
        ApiClient.getInstance().formGuide
                .loadMatchFormGuide(matchId, matchFormGuideMatchCount)
                .map { formGuideResponse ->
                    val homeTeamData = formGuideResponse.data.find { it.team.id == homeTeamId }
                    val awayTeamData = formGuideResponse.data.find { it.team.id == awayTeamId }
                    MatchFormGuideViewModelImpl.create(matchId, homeTeamData, awayTeamData, config)
                }

    @JvmStatic
    fun loadTeamFormGuide(teamId: String): Single<TeamFormGuideViewModel> =
        ApiClient.getInstance().formGuide
                .loadTeamFormGuide(teamId, teamFormGuideMatchCount)
                .map { formGuideResponse ->
                    val teamData = formGuideResponse.data.find { it.team.id == teamId }
                    TeamFormGuideViewModelImpl.create(teamData)
                }
}
