/*
 * Works out which event-companion city is active for the user and publishes it through a shared
 * flow that replays the latest value. At construction and on every account change it refetches all
 * tickets, records each ticket's city, and treats a city as active while its match kicked off less
 * than 14 hours ago or is still to come. It emits the earliest active city, or else a fallback
 * from saved preferences or the data store. A manual choice through updateActiveCity is saved
 * before it is emitted, and logout wipes the in-memory lists and the store.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.app.Application
import com.gigya.android.sdk.account.models.GigyaAccount
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.activehostcity.ActiveCityServiceDataStorePreferences
import com.bradara.android.core.service.activehostcity.IActiveCityServiceDataStore
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.idp.Idp
import com.bradara.idp.IdpEventListener
import dagger.Lazy
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class EventCompanionActiveCityService @Inject internal constructor(
    val application: Application,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    activeCityServiceDataStore: ActiveCityServiceDataStorePreferences,
    val preferences: Preferences,
    private val coroutineScope: CoroutineScope,
    private val earliersFinalProvider: Lazy<EventCompanionEarliersFinal>,
    private val settingsHelperProvider: Lazy<SettingsHelperV2>,
) {

    internal val activeCityDataStore: IActiveCityServiceDataStore = activeCityServiceDataStore

    /**
     * Replay 1 lets late collectors receive the current city, and DROP_OLDEST keeps only the
     * newest value, so tryEmit never has to suspend.
     */
    val activeCityFlow = MutableSharedFlow<EventCompanionCity?>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val allCities = arrayListOf<EventCompanionCity>()
    private val activeCities = arrayListOf<EventCompanionCity>()

    /**
     * Cities found by the last ticket fetch take precedence, whatever competition their tickets
     * belong to. The stored cities for competitionId are returned only while that list is empty:
     * before a fetch finishes, after logout, or when no ticket is active.
     */
    fun getCities(competitionId: String): List<EventCompanionCity> {
        return activeCities.takeIf { it.isNotEmpty() } ?: activeCityDataStore.get(competitionId)
    }

    /** The cities of every ticket the user holds, as the last ticket fetch found them. */
    fun getAllCities(): List<EventCompanionCity> = allCities

    /**
     * Both persistent stores are written before the emit, so a collector reacting to the new city
     * can already read it back.
     */
    fun updateActiveCity(city: EventCompanionCity?, competitionId: String) {
        preferences.saveActiveCity(city, competitionId)
        activeCityDataStore.saveCity(city, competitionId)
        coroutineScope.launch {
            activeCityFlow.tryEmit(city)
        }
        PushwooshHelper.updatePushChannelList(application.applicationContext)
    }

    /**
     * The listener is registered first, and then the initial fetch runs.
     */
    init {
        Idp.getInstance().addEventListener(object : IdpEventListener {
            override fun onLogin() {}
            override fun onUserRefreshed() {}
            override fun onLogout() {
                allCities.clear()
                activeCities.clear()
                coroutineScope.launch {
                    activeCityDataStore.clear()
                }
            }
            // The active city is recomputed against the current time, using the new account's
            // tickets.
            override fun onAccountChanged(account: GigyaAccount) {
                updateActiveCityBasedOnExistingTickets(Calendar.getInstance().time)
            }
        })
        updateActiveCityBasedOnExistingTickets(Calendar.getInstance().time)
    }

    /**
     * The lists are cleared before the fetch is launched. Until it completes, getCities falls back
     * to the data store.
     */
    internal fun updateActiveCityBasedOnExistingTickets(now: Date) {
        allCities.clear()
        activeCities.clear()
        coroutineScope.launch {
            // Any failure while fetching or resolving a fallback is swallowed. In that case
            // nothing is emitted, and the flow keeps its previous city.
            runCatching {
                // Tickets from every competition are merged and sorted by kick-off, so the first
                // active city is the one with the earliest kick-off.
                val allTickets: List<EventCompanionTicket> =
                    ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(forceCall = true)
                        .data.orEmpty().values.flatten().sortedBy { it.ticket.match.kickOffTime }

                allTickets.forEach {
                    allCities.add(it.city)
                }
                // A ticket keeps its city active until 14 hours after the ticket's date.
                val millisecondsToBeActive = 14 * 60 * 60 * 1000
                allTickets.forEach {
                    // A ticket whose match has no kick-off time keeps no city active.
                    val ticketDate = it.ticket.match.kickOffTime ?: return@forEach
                    val activeDate = Date(ticketDate.time + millisecondsToBeActive)
                    // after() is strict. For a kick-off at 20:00, the city is still active at
                    // 09:59 the next day but no longer at 10:00.
                    if (activeDate.after(now)) {
                        activeCities.add(it.city)
                    }
                }
                var activeCity: EventCompanionCity? = activeCities.firstOrNull()
                if (activeCity == null) {
                    // Used only when no ticket is active. The saved preference for the last
                    // match's competition is tried first.
                    val lastCompetitionId = earliersFinalProvider.get().getCompetitionIdForTheLastMatch()
                    if (lastCompetitionId != null) {
                        activeCity = preferences.getActiveCity(lastCompetitionId)
                    }
                    if (activeCity == null) {
                        // The first city stored under any configured competition, taken in the
                        // configured order.
                        activeCity = settingsHelperProvider.get().getEventCompanionCompetitionIds().map {
                            activeCityDataStore.get(it)
                        }.flatten().firstOrNull()
                    }
                }
                // Can emit null when every fallback is empty.
                activeCityFlow.tryEmit(activeCity)
            }
        }
        // Runs right away, without waiting for the launched fetch to finish.
        PushwooshHelper.updatePushChannelList(application.applicationContext)
    }
}
