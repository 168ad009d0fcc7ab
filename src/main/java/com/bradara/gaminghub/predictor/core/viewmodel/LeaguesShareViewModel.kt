package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.predictor.core.api.API
import kotlinx.coroutines.launch

/**
 * Sharing a private league: a share counts towards the league's achievement.
 */
class LeaguesShareViewModel : ViewModel() {

    fun achievement(api: API, leagueId: Int) {
        viewModelScope.launch {
            api.leagueAchievement(leagueId)
        }
    }
}
