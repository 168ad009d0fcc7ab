/*
 * Declares the settings contract for the event companion. It covers refreshing and observing
 * settings, reading and setting a city per competition id, checking login state, starting a login,
 * reading user data and clearing settings.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import kotlinx.coroutines.flow.Flow

interface ECSettingsConfig {

    suspend fun refreshSettings(): ECNetworkResponseWrapper<*>

    fun observeSettings(): Flow<Boolean>

    suspend fun setCity(city: EventCompanionCity?, competitionId: String)

    fun isLoggedIn(): Boolean
    fun login(loginType: LoginType, regCampaignConstants: RegCampaignConstants)
    fun getUserData(): UserData?
    fun getCity(competitionId: String): EventCompanionCity?
    fun clearSettings()
}
