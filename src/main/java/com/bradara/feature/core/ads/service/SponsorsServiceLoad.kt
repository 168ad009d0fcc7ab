/*
 * Two SponsorsService extensions that compute the same competition IDs and pass them to the
 * repository. loadSponsorsAndNotify stores the result in _sponsors and marks it loaded, while
 * loadSponsorsSync only returns it.
 */
package com.bradara.feature.core.ads.service

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService.CompetitionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load sponsor data from the Sponsor Service
 * Note: data is cached in the Sponsors Repository
 */
internal suspend fun SponsorsService.loadSponsorsAndNotify(
    scope: CompetitionSource,
) {
    // Keeps the competitions whose code appears in allowedCompetitions of the advertisement
    // content for the scope's competition. With no such content, none pass and an empty ID list is
    // requested. The content is looked up again for each competition.
    val filteredCompetitions = rsRepository.getAllCompetitions().filter {
        rsRepository.getContentByType(
            type = CoreContent.Type.ADVERTISEMENT,
            competitionId = getFor(scope).competitionId,
        )?.allowedCompetitions.orEmpty().contains(it.competitionCode)
    }

    // Pairs each allowed ID with the main competition's ID and drops duplicates. For example,
    // allowed A and B with main M gives A, M, B.
    val competitionIds = filteredCompetitions
        .map { it.competitionId }
        .map {
            listOf(
                it,
                getFor(CompetitionSource.MAIN_COMPETITION).competitionId,
            )
        }
        .flatten()
        .distinct()

    val sponsors = sponsorsRepository.getSponsorsForCompetitions(competitionIds)

    // _sponsors is set before _loaded turns true, and the flag is changed on the main dispatcher.
    _sponsors = sponsors

    withContext(Dispatchers.Main) {
        _loaded.value = true
    }
}

/**
 * Load sponsor data from the Sponsor Service
 * Note: data is cached in the Sponsors Repository
 */
internal suspend fun SponsorsService.loadSponsorsSync(
    scope: CompetitionSource,
): List<Sponsor> {
    val filteredCompetitions = rsRepository.getAllCompetitions().filter {
        rsRepository.getContentByType(
            type = CoreContent.Type.ADVERTISEMENT,
            competitionId = getFor(scope).competitionId,
        )?.allowedCompetitions.orEmpty().contains(it.competitionCode)
    }

    val competitionIds = filteredCompetitions
        .map { it.competitionId }
        .map {
            listOf(
                it,
                getFor(CompetitionSource.MAIN_COMPETITION).competitionId,
            )
        }
        .flatten()
        .distinct()

    return sponsorsRepository.getSponsorsForCompetitions(competitionIds)
}
