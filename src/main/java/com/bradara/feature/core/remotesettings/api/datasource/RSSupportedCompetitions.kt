/*
 * Rebuilds a map from competition id to Competition every time update receives a
 * RemoteSettingsModel. Each entry is an anonymous Competition copied from the model's
 * configuration. Null lists and flags become empty or false, and the gender and type strings are
 * converted into enums.
 */
package com.bradara.feature.core.remotesettings.api.datasource

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.InvitedIn
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel

class RSSupportedCompetitions {
    /**
     * Empty until the first update, then replaced whole on each update, never merged.
     */
    var competitions: Map<String, Competition> = emptyMap()

    fun update(remoteSettings: RemoteSettingsModel) {
        val supportedCompetitions = remoteSettings.competitions.values
        // Keys come from configuration.competitionId, not from the model's map keys, and for
        // duplicate ids the last entry wins.
        competitions = supportedCompetitions.associateBy(
            keySelector = { it.configuration.competitionId },
            valueTransform = {
                val config = it.configuration
                object : Competition {
                    override val competitionId: String = config.competitionId
                    override val competitionCode: String = config.competitionCode
                    /**
                     * Resolved on each call through config rather than captured once.
                     */
                    override fun competitionName(language: String?, fallbackLanguage: String?) =
                        config.competitionName(language, fallbackLanguage)
                    /**
                     * Uses the interface's default implementation.
                     */
                    override fun competitionNameForLang(language: String?, fallbackLanguage: String?) =
                        super.competitionNameForLang(language, fallbackLanguage)

                    override val relevancyCompetitionCodes: List<String> =
                        config.relevancyCompetitionCodes ?: emptyList()
                    override val shouldShowCompetitionBadge: Boolean =
                        config.shouldShowCompetitionBadge ?: false
                    override val invitedIn: InvitedIn? = config.invitedIn
                    override val invitee: Invitee? = config.invitee
                    override val competitionSlugsByPhase =
                        config.competitionSlugsByPhase
                    /**
                     * A string that matches no enum name throws IllegalArgumentException out of
                     * update, and competitions keeps its previous map because it is assigned only
                     * after the whole map is built.
                     */
                    override val gender: List<Gender> = config.gender.map { Gender.valueOf(it) }
                    override val type: CompetitionType = CompetitionType.valueOf(config.type)
                }
            }
        )
    }
}
