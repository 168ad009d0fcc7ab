package com.bradara.android.core.hiltmodules

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.draw.api.IDrawAPI
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.repository.DrawRepository
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.di.IDrawUserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Builds the stored form of a draw team. The display name falls back to an empty string when no
 * localized name is found, so it is never null; the short name stands as the international name.
 * The draw's team has one logo, used in all three sizes, and its code as the country code; a team
 * without a club is a national team. The stored team keeps no group or competition name.
 */
fun DrawAPIModel.Round.Pot.Team.toPreferencesTeam(
    gender: Gender,
    competitionId: String,
    groupId: String?,
    competitionName: String?
): PreferencesTeam {
    val displayName = LanguageHelper.getLocalizedStringMap(translations.map) ?: ""
    return PreferencesTeam(
        id = id,
        displayName = displayName,
        internationalName = shortName ?: displayName,
        genericTeamLogoUrl = logo,
        genericTeamMediumLogoUrl = logo,
        geneircTeamBigLogoUrl = logo,
        gender = gender,
        competitionId = competitionId,
        genericTeamCountryCode = code,
        nationalTeam = clubId == null,
    )
}

/**
 * The draws: their API on the digital host of the current environment, one repository for the
 * whole process, and the user's draw preferences (favourite teams) kept in the app's Preferences.
 */
@Module
@InstallIn(SingletonComponent::class)
object DrawModule {

    @Provides
    fun providesUserPreferences(preferences: Preferences): IDrawUserPreferences = DrawUserPreferencesImpl(preferences)

    @Provides
    @Singleton
    fun provideDrawApi(@ApplicationContext context: Context): IDrawAPI =
        createApi(context, Base.DIGITAL, IDrawAPI::class.java)

    @Provides
    @Singleton
    fun provideDrawRepository(repository: DrawRepository): IDrawRepository = repository
}
