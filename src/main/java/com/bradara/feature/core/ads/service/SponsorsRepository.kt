/*
 * Fetches sponsors for a list of competition codes from the sponsor API and keeps the latest
 * result in one in-memory cache entry that stays valid for an hour. Before the request, each code
 * is expanded into code:phase keys taken from the remote-settings advertisement content. The
 * response is cached, grouped by each sponsor's competitionCode, and replaces any earlier entry.
 */
package com.bradara.feature.core.ads.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.ISponsorServiceApi
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.toCommaSeparatedCopy

class SponsorsRepository(
    private val rsRepository: RSRepository,
    private val sponsorApi: ISponsorServiceApi,
) {
    private data class SponsorsCacheEntry<T>(
        val data: HashMap<String, T>,
        val createdAt: Long,
    )

    /**
     * A createdAt of Long.MAX_VALUE makes the computed age negative, so the empty initial cache
     * counts as unexpired. Only an empty codes list hits it, because containsAll of an empty list
     * is true, and that returns an empty list.
     */
    private var cache = SponsorsCacheEntry<List<Sponsor>>(HashMap(), Long.MAX_VALUE)

    private fun buildCacheKeys(
        competitionCode: String,
    ): ArrayList<String> {
        /**
         * Without advertisement content or a phase, the primary phase is TOURNAMENT. For example,
         * code WC with extra phases GROUP and KO gives WC:TOURNAMENT, WC:GROUP, WC:KO.
         */
        val primaryCompetitionPhase = rsRepository.getContentByType(
            CoreContent.Type.ADVERTISEMENT,
            competitionCode,
        )?.competitionPhase ?: "TOURNAMENT"

        val keys = ArrayList<String>()
        keys.add(competitionCode + ":" + primaryCompetitionPhase)

        val additionalCompetitionPhases = rsRepository.getContentByType(
            CoreContent.Type.ADVERTISEMENT,
            competitionCode,
        )?.additionalCompetitionPhases

        additionalCompetitionPhases?.map { keys.add(competitionCode + ":" + it) }

        return keys
    }

    suspend fun getSponsorsForCompetitions(codes: List<String>): List<Sponsor> {
        val cacheHit = cache.data.keys.containsAll(codes)
        val cacheNotExpired = System.currentTimeMillis() - cache.createdAt <= 3_600_000L // 1hr
        if (cacheHit && cacheNotExpired) {
            // This returns only the cached sponsors for the requested codes.
            return cache.data.filterKeys { it in codes }.values.flatten()
        }

        try {
            val payloadCodes = codes.map {
                buildCacheKeys(competitionCode = it)
            }.flatten().toCommaSeparatedCopy() ?: ""

            val response = sponsorApi.getSponsors(payloadCodes, null, null, ISponsorServiceApi.Platform.ANDROID, null)

            val sponsors = when (response) {
                is NetworkResponse.Success -> response.body
                else -> emptyList()
            }

            val data = HashMap(sponsors.groupBy { it.competitionCode })
            cache = SponsorsCacheEntry(data, System.currentTimeMillis())

            return sponsors
        } catch (e: Exception) {
            return emptyList()
        }
    }

    companion object
}
