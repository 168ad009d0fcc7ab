package com.bradara.ucl.di

import com.bradara.feature.common.datamodels.competition.localizedNames
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.ucl.helper.CompetitionHelper

/**
 * Implementation for [IAppName] interface of feature-permissions which creates
 * application name.
 */
internal class AppNameProvider(private val rsRepository: RSRepository) : IAppName {

    /**
     * Never returns null, even when no name exists in any language.
     */
    override fun get(): String {
        // Always uses the default UEL competition, whichever competition code it carries.
        val competition = CompetitionHelper.defaultUelCompetition
        val appName = rsRepository.findCompetitionByCode(competition.competitionCode).localizedNames()
        // Falls back to the English name, then to an empty string.
        return LanguageHelper.getLocalized(appName) ?: appName[Language.EN] ?: ""
    }
}
