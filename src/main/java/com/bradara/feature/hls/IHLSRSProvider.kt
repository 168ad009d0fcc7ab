/*
 * Supplies competitions and their per-content-type language settings to the hybrid language
 * service, which it uses to pick and preload languages.
 */
package com.bradara.feature.hls

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent

interface IHLSRSProvider {
    fun isSupported(language: String): Boolean
    /**
     * Null here means the provider has no language list, which the service treats as empty.
     */
    fun getLanguages(type: CoreContent.Type, competitionId: String): List<String>?
    fun getCompetitions(): List<Competition>
    fun getFallbackLanguage(type: CoreContent.Type, competitionId: String): String?
    fun isLanguageAvailable(type: CoreContent.Type, competitionId: String): Boolean
}
