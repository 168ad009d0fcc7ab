package com.bradara.feature.core.ads.service

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.RSRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Singleton

/**
 * Holds the sponsors of the competitions the app shows and picks the ones for a place of the app.
 * loadSponsors fetches them (see SponsorsServiceLoad); until then every lookup finds none.
 */
@Singleton
class SponsorsService(
    internal val rsRepository: RSRepository,
    internal val sponsorsRepository: SponsorsRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionFallbacks: ICompetitionFallbacks,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Which competition the sponsors are loaded for: the one the user switched to, or the app's
     * main competition.
     */
    enum class CompetitionSource {
        CURRENT,
        MAIN_COMPETITION,
    }

    internal var _sponsors: List<Sponsor> = emptyList()
    internal val _loaded = MutableStateFlow(false)

    /**
     * True once the sponsors of the current competition were loaded.
     */
    val loaded: StateFlow<Boolean> = _loaded

    /**
     * The competition the sponsors of [scope] belong to.
     */
    internal fun getFor(scope: CompetitionSource): Competition =
        when (scope) {
            CompetitionSource.CURRENT -> competitionSwitcher.getCompetition()
            CompetitionSource.MAIN_COMPETITION ->
                competitionFallbacks.getFallbackCompetition() ?: competitionSwitcher.getCompetition()
        }

    /**
     * Loads the sponsors of the current competition in the background.
     */
    fun loadSponsors() {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                loadSponsorsAndNotify(CompetitionSource.CURRENT)
            } catch (e: Exception) {
                Timber.e(e, "Loading the sponsors failed")
            }
        }
    }

    /**
     * The sponsors shown at [tag] for [competition] (the current one when null), of [stage] only
     * when one is given; in the order the service sent them.
     */
    fun getSponsorsByTag(
        tag: Sponsor.Tag,
        competition: Competition? = null,
        stage: String? = null,
    ): List<Sponsor> {
        val competitionCode = (competition ?: getFor(CompetitionSource.CURRENT)).competitionCode
        return _sponsors.filter { sponsor ->
            tag in sponsor.tags &&
                sponsor.competitionCode.equals(competitionCode, ignoreCase = true) &&
                (stage == null || sponsor.competitionPhase == null || sponsor.competitionPhase.equals(stage, ignoreCase = true))
        }
    }

    /**
     * The first sponsor shown at [tag] for [competition], or null when there is none.
     */
    fun getSponsor(tag: Sponsor.Tag, competition: Competition? = null): Sponsor? =
        getSponsorsByTag(tag, competition).firstOrNull()

    /**
     * The sponsor of a piece of content of [competition]: the one the content names by id
     * ([contentId]) or, failing that, by the fixture's sponsor code ([fixtureId]).
     */
    fun getSponsorForContent(competition: Competition, contentId: String, fixtureId: String?): Sponsor? =
        _sponsors.filter { it.competitionCode.equals(competition.competitionCode, ignoreCase = true) }
            .findByIdOrCode(contentId, fixtureId)

    /**
     * The sponsor a piece of content names, among those shown at [sponsorTag] when one is given:
     * the one with the id [sponserId] or, failing that, the one whose id or name is [sponsorCode];
     * null when none matches.
     */
    fun getSponsorByCode(sponsorTag: Sponsor.Tag?, sponsorCode: String?, sponserId: String?): SRPSponsorConfigDataModelImpl? =
        (sponsorTag?.let { getSponsorsByTag(it) } ?: _sponsors)
            .findByIdOrCode(sponserId.orEmpty(), sponsorCode)
            ?.let { SRPSponsorConfigDataModelImpl(it.logoUrl, it.linkUrl, it.name) }

    /**
     * The sponsor of [competition] with the id [sponsorId] as a sponsor config: its logo, its link
     * and the name it is tracked under, [trackingId] when the content gives one, else the
     * sponsor's tracking name; null when the competition has no such sponsor.
     */
    fun getSrpSponsorConfig(competition: Competition, sponsorId: String, trackingId: String?): SRPSponsorConfigDataModelImpl? =
        getSponsorForContent(competition, sponsorId, null)
            ?.let { SRPSponsorConfigDataModelImpl(it.logoUrl, it.linkUrl, trackingId ?: it.trackingName) }

    private fun List<Sponsor>.findByIdOrCode(id: String, code: String?): Sponsor? =
        firstOrNull { id.isNotEmpty() && it.id == id }
            ?: code?.takeIf { it.isNotEmpty() }?.let { firstOrNull { sponsor -> sponsor.id == it || sponsor.name == it } }
}
