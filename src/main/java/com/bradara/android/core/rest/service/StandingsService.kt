/*
 * Turns standings responses into group standings models. The injected service builds card data
 * models, and the static helpers build view models through the singleton API client. The instance
 * method creates one Single per competition phase plus one per configured invitee, zips them in
 * that order, and then rewrites the competition id of standings whose competition is invited into
 * another tournament. The static multi-competition helper also zips one request per competition,
 * but it absorbs each failure and returns a map whose first key, the selected filter, holds every
 * group together.
 */
package com.bradara.android.core.rest.service

import android.content.Context
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.standings.model.GroupStandings
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.standings.GroupStandingsViewModelImpl
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide
import com.bradara.feature.standings.data.repository.StandingsRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Combines the remote settings repository, which supplies phases and the team badge URL format,
 * with the standings repository that performs the requests; every load is deferred inside a
 * Single.
 */
@Deprecated("")
class StandingsService @Inject constructor(
    private val rsRepository: RSRepository,
    private val standingsRepository: StandingsRepository
) {
    /**
     * Some competitions have more phases, in this scenario the phases are represented
     * as multiple competitions. In this case we need to fetch standings for each of them and bundle them
     * into one list.
     */
    fun loadAllStandingsMultiCompetition(
        settingsHelper: SettingsHelperV2,
        competitionList: List<Competition>,
        season: String,
        config: GroupStandingsDataModelConfig
    ): Single<List<IGroupStandingsDataModelImpl>> {
        val typeList = competitionList.map { it.competitionId }.toMutableList()
        // Maps a competition id to the invitee its settings declare; competitions without an
        // invitee get no entry, so only these trigger the extra invitee requests further down.
        val invitees = mutableMapOf<String, Invitee>()
        competitionList.forEach { competition ->
            settingsHelper.getCompetitionSettings(
                UefaCoreConfiguration.findCompetitionInDistribution(competition.competitionId)
            ).configuration.invitee?.let { invitee ->
                invitees[competition.competitionId] = invitee
                typeList.add(competition.competitionId)
            }
        }

        // A competition whose remote standings content lists phases as competitions gets one
        // request per listed phase; a missing or empty list falls back to one request for the
        // phase the settings helper returns. For example, two competitions where only the first
        // lists phases A and B give three Singles after flattening.
        val standingsSingles: MutableList<Single<List<IGroupStandingsDataModelImpl>>> = competitionList.map { competition ->
            rsRepository.getContentByType2(CoreContent.Type.STANDINGS, competition.competitionId)?.phasesAsCompetitions
                ?.takeUnless { it.isEmpty() }
                ?.map { phase ->
                    createSingle<List<IGroupStandingsDataModelImpl>> {
                        val rawResponse = standingsRepository.loadStandings(
                            teamCode = null,
                            competitionId = competition.competitionId,
                            seasonId = season,
                            phaseId = phase
                        )
                        // Items that fromGroupStandings turns into null are dropped, so a Single
                        // can emit fewer models than the response had groups, or an empty list.
                        val models = mutableListOf<IGroupStandingsDataModelImpl>()
                        for (item in rawResponse) {
                            IGroupStandingsDataModelImpl.fromGroupStandings(item, config, null, rsRepository::getTeamBadgeUrlFormat)
                                ?.let {
                                    models.add(it)
                                }
                        }

                        models
                    }
                } ?: run {
                val standingsPhase = settingsHelper.getStandingsPhase(competition)
                listOf(
                    createSingle<List<IGroupStandingsDataModelImpl>> {
                        val rawResponse = standingsRepository.loadStandings(
                            teamCode = null,
                            competitionId = competition.competitionId,
                            seasonId = season,
                            phaseId = standingsPhase
                        )
                        val models = mutableListOf<IGroupStandingsDataModelImpl>()
                        for (item in rawResponse) {
                            IGroupStandingsDataModelImpl.fromGroupStandings(item, config, null, rsRepository::getTeamBadgeUrlFormat)
                                ?.let {
                                    models.add(it)
                                }
                        }

                        models
                    }
                )
            }
        }.flatten().toMutableList()

        // Each invitee adds one Single after all phase requests, so its models come last in the
        // zipped result.
        invitees.forEach { invitee ->
            val inviteePhase = settingsHelper.getStandingsPhase(
                UefaCoreConfiguration.findCompetitionInDistribution(invitee.value.competitionId)
            )
            standingsSingles.add(
                createSingle {
                    val teamId = invitee.value.teamId
                    val competitionId = invitee.value.competitionId
                    val teamFilter = setOf(teamId)
                    // Loads the standings of the invitee's own competition limited to the invitee
                    // team, only to learn which group that team sits in.
                    val standings = standingsRepository.loadStandings(null, competitionId, seasonId = season, teams = teamFilter, phaseId = inviteePhase)
                    // Without a non-empty groupId on the invitee, or when the filtered response
                    // has no group, the invitee contributes an empty list; otherwise the first
                    // group is copied with its id replaced by the configured groupId.
                    val group = invitee.value.groupId?.takeIf { it.isNotEmpty() }
                        ?.let { standings.firstOrNull()?.group?.copy(id = it) }
                    group?.let {
                        createSingle {
                            // The fake group is requested with the host competition id as key, and
                            // its rows carry no form guide data. A null result is thrown as an
                            // error which, like any failure of this inner Single, becomes an empty
                            // list; a failure of the outer filtered request is not caught here.
                            standingsRepository.loadStandingsForInviteeFakeGroup(it.id, teamId, invitee.key)
                                ?.let { raw -> IGroupStandingsDataModelImpl.fromGroupStandings(
                                    GroupStandingsWithFormGuide(raw.status, it, raw.items.map { item -> StandingItemWithFormGuide(item, null, null) }),
                                    config, invitee.key, rsRepository::getTeamBadgeUrlFormat
                                ) }
                                ?: throw NullPointerException("GroupStandingsDataModel is null")
                        }.map { listOf(it) }.onErrorReturnItem(emptyList())
                    } ?: Single.just(emptyList())
                }.flatMap { it }
            )
        }

        // With no sources the zip is skipped and an empty list is returned directly.
        if (standingsSingles.isEmpty()) return Single.just(emptyList())
        // The zip emits only after every Single succeeds, and one failure fails the whole result;
        // each entry is cast back from the untyped array, and the lists are flattened in source
        // order.
        return Single.zip(standingsSingles) { standings -> standings.map { it as List<IGroupStandingsDataModelImpl> }
        }.map { it.flatten() }
            .map { standings ->
                // Standings of a competition that is invited into another one are moved over to that competition
                standings.map { standing ->
                    val competition = when (val competition = UefaCoreConfiguration.findCompetitionInDistribution(standing.groupCompetitionId)) {
                        // A group competition id unknown to the distribution falls back to the
                        // competition currently selected in the switcher.
                        null -> settingsHelper.competitionSwitcher.getCurrentCompetition()
                        else -> competition
                    }
                    // invitedIn on the competition settings names the tournament this competition
                    // is invited into, if any.
                    val invitee = settingsHelper.rsRepository.getCompetitionSettings(competition).configuration.invitedIn
                    val competitionForTournament = invitee?.let {
                        UefaCoreConfiguration.findCompetitionInRemoteSettings(it.competitionCode)
                    }
                    // The standing is moved only when that tournament resolves from remote
                    // settings and its code matches the one in invitedIn; otherwise it is returned
                    // unchanged.
                    if ((competitionForTournament != null) &&
                        (invitee?.competitionCode == competitionForTournament.competitionCode)
                    ) {
                        // The copy takes the host tournament's id and a fresh ArrayList of the
                        // rows, so the moved model does not share its list object with the
                        // original.
                        val standingModel = standing.copy(
                            groupCompetitionId = competitionForTournament.competitionId,
                            standings = ArrayList(standing.standings)
                        )
                        return@map standingModel
                    }
                    return@map standing
                }
            }
    }

    companion object {

        /**
         * The standings of one group as a view model; fails when the group is unknown or has no
         * rows.
         */
        @JvmStatic
        fun loadGroupStandings(groupId: String, config: GroupStandingsViewModelConfig): Single<GroupStandingsViewModel> =
            ApiClient.getInstance().standings.loadStandingsForGroup(groupId).map { groupStandings ->
                groupStandings?.let { GroupStandingsViewModelImpl.create(it, config) }
                    ?: throw NoSuchElementException("No standings for group $groupId")
            }

        /**
         * The groups of the competition the given teams play in, in the standings phase the
         * remote settings name for the competition.
         */
        @JvmStatic
        fun loadStandingsForATeam(competitionId: String, seasonYear: String, teamIds: Set<String>): Single<List<GroupStandings>> =
            ApiClient.getInstance().standings.loadStandingsForCompetition(
                competitionId,
                seasonYear,
                teamIds,
                SettingsHelperV2.instance.getStandingsPhase(UefaCoreConfiguration.findCompetitionInDistribution(competitionId)),
            )

        /**
         * Standings of every competition, keyed by competition id, and all of them together under
         * [selectedFilterId]. A competition whose request fails contributes an empty list.
         */
        @JvmStatic
        fun loadAllStandingsMultiCompetition(
            context: Context,
            competitions: List<Competition>,
            seasonYear: String,
            viewModelConfig: GroupStandingsViewModelConfig,
            selectedFilterId: String,
        ): Single<Map<String, List<GroupStandingsViewModel>>> {
            val apiClient = ApiClient.getInstance()
            // Each request is wrapped so an error yields the competition id with an empty list,
            // which keeps one failing competition from failing the zip; a new settings helper is
            // built from the context for each competition's phase.
            val requests = competitions.map { competition ->
                apiClient.standings.loadStandingsForCompetition(
                    competitionId = competition.competitionId,
                    seasonYear = seasonYear,
                    phase = SettingsHelperV2(context).getStandingsPhase(competition),
                ).map { groups ->
                    competition.competitionId to groups.mapNotNull { GroupStandingsViewModelImpl.create(it, viewModelConfig) }
                }.onErrorReturnItem(competition.competitionId to emptyList())
            }
            // An empty competition list still yields the selected filter key, mapped to an empty
            // list, without calling zip.
            if (requests.isEmpty()) return Single.just(mapOf(selectedFilterId to emptyList()))
            return Single.zip(requests) { results ->
                @Suppress("UNCHECKED_CAST")
                val perCompetition = results.map { it as Pair<String, List<GroupStandingsViewModel>> }
                // The selected filter comes first with every competition's groups concatenated in
                // input order, followed by one entry per competition id. Adding the pairs lets a
                // later pair overwrite an earlier entry with the same key, including the combined
                // entry if a competition id equals selectedFilterId. Example: X with 2 groups and
                // Y with 1 give selected→3 groups, X→2, Y→1.
                linkedMapOf(selectedFilterId to perCompetition.flatMap { it.second }) + perCompetition
            }
        }
    }
}
