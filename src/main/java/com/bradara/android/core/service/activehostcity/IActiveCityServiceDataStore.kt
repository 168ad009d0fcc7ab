package com.bradara.android.core.service.activehostcity

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

internal interface IActiveCityServiceDataStore {
    /**
     * A null city is accepted.
     */
    fun saveCity(city: EventCompanionCity?, competitionId: String)
    /**
     * Marked operator so callers can read with store[competitionId].
     */
    operator fun get(competitionId: String): List<EventCompanionCity>
    /**
     * Drops the stored cities of every competition (on logout).
     */
    fun clear()
}
