package com.bradara.feature.eventcompanion.settings

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.navigation.RegCampaignConstants

/**
 * Only the city is stored per competition. Login state, user data and clearing apply across all
 * competitions.
 */
interface ECSettingsConfig {

    suspend fun refreshSettings()

    fun observeSettings(): Any?

    suspend fun setCity(city: EventCompanionCity, competitionId: String)

    fun isLoggedIn(): Boolean
    fun login(loginType: LoginType, regCampaignConstants: RegCampaignConstants)
    fun getUserData(): UserData?
    fun getCity(competitionId: String): EventCompanionCity?
    fun clearSettings()
}
