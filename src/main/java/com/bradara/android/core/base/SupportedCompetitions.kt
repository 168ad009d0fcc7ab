/*
 * Holds a process-wide map of competitions keyed by competition id, built from remote settings.
 * init and updateCompetitions both replace the whole map with a fresh snapshot, so readers see an
 * empty map until one of them has run.
 */
package com.bradara.android.core.base

import com.bradara.android.core.api.settings.model.InvitedIn
import com.bradara.android.core.api.settings.model.Invitee
import com.bradara.android.core.api.settings.model.RemoteSettingsModel
import com.bradara.android.core.helper.Competition

object SupportedCompetitions {

    /**
     * Wraps each settings entry in an anonymous Competition that copies its configuration. Null
     * relevancy codes become empty, and for duplicate ids toMap keeps the last entry.
     */
    private fun createCompetitionsFromRemoteSettings(remoteSettings: RemoteSettingsModel): Map<String, Competition> =
        remoteSettings.competitions.values.map { competition ->
            competition.configuration.let {
                val modifiedCompetition = object : Competition {
                    override val competitionId = it.competitionId
                    override val competitionName = it.competitionName
                    override val competitionCode = it.competitionCode
                    override val relevancyCompetitionCodes = it.relevancyCompetitionCodes.orEmpty()
                    override val shouldShowCompetitionBadge: Boolean = it.shouldShowCompetitionBadge
                    override val invitedIn: InvitedIn? = it.invitedIn
                    override val invitee: Invitee? = it.invitee
                }
                it.competitionId to modifiedCompetition
            }
        }.toMap()

    /**
     * Reassigned, never mutated, so a map a caller already holds stays unchanged.
     */
    var competitionsMap: Map<String, Competition> = emptyMap()
        private set

    fun getCompetitionsList(): List<Competition> = competitionsMap.values.toList()

    fun init(remoteSettings: RemoteSettingsModel) {
        competitionsMap = createCompetitionsFromRemoteSettings(remoteSettings)
    }

    fun updateCompetitions(remoteSettings: RemoteSettingsModel) {
        competitionsMap = createCompetitionsFromRemoteSettings(remoteSettings)
    }
}
