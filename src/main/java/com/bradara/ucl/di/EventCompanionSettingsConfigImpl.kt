/*
 * Connects the event companion settings screen to the app's login, ticket, preference and active
 * city services. The settings stream follows login status changes. Clearing the settings picks the
 * active city again from existing tickets as of now. Choosing a city first checks the
 * competition's upcoming tickets. That check decides whether the city service picks the city or
 * the chosen city is written directly into preferences, the city data store and the push channel
 * list.
 */
package com.bradara.ucl.di

import android.app.Application
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.eventcompanion.settings.ECSettingsConfig
import com.bradara.feature.eventcompanion.settings.LoginType
import com.bradara.feature.eventcompanion.settings.UserData
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import java.util.Calendar

class EventCompanionSettingsConfigImpl(
    private val application: Application,
    private val ticketsRepository: TicketsAndBenefitsRepository,
    private val preferences: Preferences,
    private val cityService: EventCompanionActiveCityService,
) : ECSettingsConfig {
    /**
     * The Rx login status stream becomes a Flow, so each login state change reaches collectors as
     * a new value.
     */
    override fun observeSettings(): Flow<Boolean> =
        UefaCoreConfiguration.current.loginManagerProvider.getLoginStatusObservable().asFlow()

    override fun clearSettings() {
        // The current time is passed so existing tickets are compared against the moment of
        // clearing.
        cityService.updateActiveCityBasedOnExistingTickets(Calendar.getInstance().time)
    }

    /**
     * Returns the repository response as is; setCity makes the same call with false instead of
     * true.
     */
    override suspend fun refreshSettings() = ticketsRepository.getTicketsForAllEcCompetitions(true)

    override fun getUserData(): UserData? {
        // Each field is read from its own profile lookup and may be null; a missing profile makes
        // both null.
        val name = IdpHelper.getUserProfile()?.firstName
        val email = IdpHelper.getUserProfile()?.email

        // One field is enough. A profile with a first name but no email gives UserData(name,
        // null). Only when both are null is null returned.
        if (name != null || email != null) {
            return UserData(
                name = name,
                emailAddress = email,
            )
        }
        return null
    }

    override suspend fun setCity(
        city: EventCompanionCity?,
        competitionId: String,
    ) {
        val ticketsResponse = ticketsRepository.getTicketsForAllEcCompetitions(false)
        // Only this competition's tickets whose match status is UPCOMING count; missing data or an
        // unknown competition id gives null.
        val upcomingTickets = ticketsResponse.data?.get(competitionId)?.filter { it.ticket.match.status == MatchStatusModel.UPCOMING }
        // With no upcoming tickets, the active city service decides the city. Otherwise the chosen
        // city is stored directly in the three places below.
        if (upcomingTickets.isNullOrEmpty()) {
            cityService.updateActiveCity(city, competitionId)
        } else {
            // The city goes to preferences and the data store first. The push channel list is then
            // refreshed from the application context.
            Preferences.saveActiveCity(cityService.preferences, city, competitionId)
            cityService.activeCityDataStore.saveCity(city, competitionId)
            PushwooshHelper.updatePushChannelList(cityService.application.applicationContext)
        }
    }

    override fun isLoggedIn() = IdpHelper.isUserLoggedIn()

    override fun login(
        type: LoginType,
        regCampaignConstants: RegCampaignConstants,
    ) {
        // Opens the login page with the application context rather than an activity. It uses the
        // competition currently chosen in the switcher.
        UefaCoreConfiguration
            .current
            .loginManagerProvider
            .openLoginPage(
                context = application.applicationContext,
                loginPageType =
                    when (type) {
                        // The when covers both login types, so each one maps to its matching page
                        // type.
                        LoginType.LOGIN -> LoginManagerProvider.LoginPageType.LOGIN
                        LoginType.SIGNUP -> LoginManagerProvider.LoginPageType.SIGNUP
                    },
                regCampaignConstants = regCampaignConstants,
                competition = UefaCoreConfiguration.current.switcherCompetition,
            )
    }

    /**
     * Reads the city saved for this competition from the injected preferences; it may be null.
     */
    override fun getCity(competitionId: String): EventCompanionCity? = Preferences.getActiveCity(preferences, competitionId)
}
