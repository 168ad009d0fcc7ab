/*
 * Hilt bindings, all singletons in SingletonComponent, that connect competition lookup and
 * theming. CompetitionThemeMapper, which Hilt builds from the DistributionHelper and
 * CompetiotionGetterHelper given here, feeds both the UefaThemeIdentifierProvider and the
 * ThemeProvider. The ThemeProvider turns identifier lists into Theme objects through ThemeBuilder
 * and caches them. It also holds the current theme, which starts from CompetitionSwitcher's
 * current competition and is replaced by updateCurrentTheme. The remaining bindings forward
 * directly to CompetitionHelper, UefaCoreConfiguration and UclPreferences.
 */
package com.bradara.ucl.theme

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.IUclPreferences
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaThemeIdentifierProvider
import com.bradara.ucl.helper.UclPreferences
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HiltThemeModule {

    @Provides
    @Singleton
    fun provideCompetiotionGetterHelper(): com.bradara.android.core.helper.CompetiotionGetterHelper {
        // Each method forwards its arguments unchanged: the list-based lookup goes to
        // CompetitionHelper, and the ID and code lookups go to UefaCoreConfiguration.
        return object : com.bradara.android.core.helper.CompetiotionGetterHelper {
            override fun getCompetitionByCode(
                competitionList: List<com.bradara.feature.common.datamodels.competition.Competition>,
                competitionCode: String?
            ): com.bradara.feature.common.datamodels.competition.Competition {
                return com.bradara.android.core.helper.CompetitionHelper.getCompetitionByCode(
                    competitionList,
                    competitionCode
                )
            }

            override fun getCompetitionById(competitionId: String): com.bradara.feature.common.datamodels.competition.Competition {
                return UefaCoreConfiguration.getCompetition(competitionId)
            }

            override fun getCompetitionByCode(competitionCode: String): com.bradara.feature.common.datamodels.competition.Competition {
                return UefaCoreConfiguration.getCompetitionByCode(competitionCode)
            }
        }
    }

    @Provides
    @Singleton
    fun provideDistributionHelper(): DistributionHelper {
        // Each distribution name is compared with this build's distribution
        return object : DistributionHelper {
            override fun isNtcDistribution(): Boolean {
                return "NTC" == "EUROPA"
            }

            override fun isEuropaLeagueDistribution(): Boolean {
                return "UCL" == "EUROPA"
            }

            override fun isChampionsLeagueDistribution(): Boolean {
                return "EUROPA" == "EUROPA"
            }

        }
    }

    /**
     * The lifecycle hooks that DeepLinkResolver runs when a push is opened. Nothing else in the app
     * calls them or holds state for them, so they have no work to do.
     */
    @Provides
    @Singleton
    fun provideDistributionLifecycleHelper(): com.bradara.theme.DistributionHelper =
        object : com.bradara.theme.DistributionHelper {
            override fun prepare() = Unit

            override fun release() = Unit

            override fun refresh() = Unit
        }

    @Provides
    @Singleton
    fun providesComposeThemeProvider(
        competitionSwitcher: CompetitionSwitcher,
        themeBuilder: ThemeBuilder,
        competitionThemeMapper: CompetitionThemeMapper,
        themeIdentifierProvider: UefaThemeIdentifierProvider
    ): ThemeProvider {
        return object : ThemeProvider {
            /**
             * Caches built themes, keyed by the lowercased first identifier. Entries are never
             * removed, so forIdentifier builds each key at most once.
             */
            val themesMap: MutableMap<String, Theme> = HashMap()

            var currentThemeIdentifiers: List<String> =
                competitionThemeMapper.getThemeIdentifierForCompetitionCode(competitionSwitcher.currentCompetition)

            /**
             * This must stay below themesMap, because forIdentifier runs here during construction
             * and writes to the cache. The mapper never returns an empty list, so this first call
             * always builds a theme.
             */
            override var currentTheme: Theme =
                forIdentifier(currentThemeIdentifiers)

            override fun forIdentifier(themeIdentifiers: List<String>?): Theme {
                // Null or empty input returns the current theme. Otherwise only the first
                // identifier picks the cache slot, while the whole list goes to ThemeBuilder. For
                // example, ["UECL", "uel"] and ["uecl"] share the key "uecl", and whichever
                // arrives first decides the cached theme.
                if (!themeIdentifiers.isNullOrEmpty()) {
                    val themeIdentifier = themeIdentifiers.first().lowercase()
                    if (!themesMap.containsKey(themeIdentifier)) {
                        themesMap[themeIdentifier] = themeBuilder.buildTheme(themeIdentifiers)
                    }
                    return themesMap[themeIdentifier]!!
                }
                return currentTheme
            }

            override fun themeIdentifierProvider(): UefaThemeIdentifierProvider {
                return themeIdentifierProvider
            }

            /**
             * The list is stored even when empty; forIdentifier then returns the existing theme,
             * so currentTheme stays as it was.
             */
            override fun updateCurrentTheme(newThemeIdentifiers: List<String>) {
                this.currentThemeIdentifiers = newThemeIdentifiers
                this.currentTheme = forIdentifier(newThemeIdentifiers)
            }
        }
    }

    @Provides
    @Singleton
    fun providesThemeIdentifierProvider(
        competitionThemeMapper: CompetitionThemeMapper
    ): UefaThemeIdentifierProvider {
        // Both lookups go straight to the mapper, so a null code or ID resolves to the current
        // competition's identifiers.
        return object : UefaThemeIdentifierProvider {
            override fun themeIdentifiersForCompetitionCode(competitionCode: String?) =
                competitionThemeMapper.getThemeIdentifierForCompetitionCode(competitionCode)

            override fun themeIdentifiersForCompetitionId(competitionId: String?): List<String> =
                competitionThemeMapper.getThemeIdentifierForCompetitionId(competitionId)
        }

    }

    @Provides
    @Singleton
    fun providesUclPreferences(): IUclPreferences {
        // Delegates to UclPreferences with the same arguments.
        return object : IUclPreferences {
            override fun getSelectedCompetitionCode(
                supportedCompetitions: List<com.bradara.feature.common.datamodels.competition.Competition>,
                context: Context
            ): String {
                return UclPreferences.getSelectedCompetitionCode(supportedCompetitions, context)
            }

        }
    }
}
