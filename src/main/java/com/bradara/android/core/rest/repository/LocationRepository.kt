package com.bradara.android.core.rest.repository

import android.content.Context
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.location.UefaLocationApi
import com.bradara.android.core.helper.Preferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Where the user is, for the event companion's targeted messages: the location host's answer,
 * kept per competition in the preferences.
 */
@Singleton
class LocationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: Preferences,
) {

    /**
     * The user's region at the level the regions are given in: the region code when a list holds
     * it, else the country code when a list holds that, else null. A single null, without asking
     * the host, when no competition lists a region or the host can't be reached.
     */
    fun getLocationFlow(
        competitionId: String,
        finalistRegions: Map<String, List<String>>,
        hostRegions: Map<String, List<String>>,
    ): Flow<String?> = flow {
        val regions = (finalistRegions.values + hostRegions.values).flatten()
        if (regions.isEmpty()) {
            emit(null)
            return@flow
        }
        val location = try {
            createApi(context, Base.UEFA_LOCATION, UefaLocationApi::class.java).getLocation()
        } catch (e: Exception) {
            Timber.w(e, "Location of the user unknown")
            null
        }
        location?.let { preferences.saveLocation(it, competitionId) }
        emit(listOfNotNull(location?.regionCode, location?.countryCode).firstOrNull { code -> regions.any { it.equals(code, true) } })
    }

    /** The competition id of the first entry of [regions] whose list holds [region], or null. */
    fun getRegionContext(region: String, regions: Map<String, List<String>>): String? =
        regions.entries.firstOrNull { (_, list) -> list.any { it.equals(region, ignoreCase = true) } }?.key
}
