/*
 * Converts an optional MatchStatisticsModel into one team's statistics, keeping only entries that
 * have a non-empty localized name, a numeric value and a recognized MatchStatsType.
 * fromMatchStatistics returns null when the model or its statistics list is null, and also when no
 * entry survives, so a returned model never holds an empty list.
 */
package com.bradara.android.core.component.statistics

import com.bradara.android.core.api.matchstats.model.MatchStatisticsModel
import com.bradara.android.core.component.ui.statistics.MatchStatsType
import com.bradara.android.core.component.ui.statistics.StatisticsTeamDataModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator

internal data class StatisticsTeamDataModelImpl(
    val teamId: String,
    override val listOfStats: List<StatisticsTeamEntryImpl>
) : StatisticsTeamDataModel {
    companion object {
        fun fromMatchStatistics(teamId: String, model: MatchStatisticsModel?): StatisticsTeamDataModelImpl? {
            val stats = model?.statistics ?: return null
            val parsedList: List<StatisticsTeamEntryImpl> =
                stats
                    .mapNotNull { entry ->
                        val nameEnumMap = Validator.buildValidEnumMap(entry.translations?.name, Language::class.java)
                        val name = LanguageHelper.getLocalized(nameEnumMap)
                        // Parsed from text, so "12.5" becomes 12.5f, while a null or non-numeric
                        // string gives null and drops the entry.
                        val value = entry.value?.toFloatOrNull()
                        // Matching ignores letter case and takes the first constant, in
                        // declaration order, whose name equals the entry's type.
                        val entryType = MatchStatsType.values().firstOrNull { type ->
                            type.name.equals(entry.type, true)
                        }

                        if (entryType == null || value == null || name.isNullOrEmpty()) {
                            null
                        } else {
                            StatisticsTeamEntryImpl(
                                typeDisplayName = name,
                                value = value,
                                type = entryType
                            )
                        }
                    }

            return if (parsedList.isEmpty()) {
                null
            } else {
                StatisticsTeamDataModelImpl(
                    teamId = teamId,
                    listOfStats = parsedList
                )
            }
        }
    }
}
