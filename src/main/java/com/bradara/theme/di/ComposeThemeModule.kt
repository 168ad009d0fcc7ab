/*
 * Hilt bindings in the singleton component for the compose theme. The theme identifier provider is
 * built from the competition theme mapper. The theme provider receives that identifier provider
 * together with the mapper, the application context and the competition switcher. Both are
 * singletons, so the app shares one of each.
 */
package com.bradara.theme.di

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.theme.CompetitionThemeMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The feature modules' compose theme: one [ComposeThemeProvider] for the app, naming its themes
 * through the app's [CompetitionThemeMapper].
 */
@Module
@InstallIn(SingletonComponent::class)
object ComposeThemeModule {

    /**
     * The binding is to the UefaThemeIdentifierProvider interface, so injection sites ask for that
     * type rather than the implementation.
     */
    @Provides
    @Singleton
    fun provideThemeIdentifierProvider(mapper: CompetitionThemeMapper): UefaThemeIdentifierProvider =
        ThemeIdentifierProvider(mapper)

    @Provides
    @Singleton
    fun provideThemeProvider(
        @ApplicationContext context: Context,
        competitionSwitcher: CompetitionSwitcher,
        themeIdentifierProvider: UefaThemeIdentifierProvider,
        competitionThemeMapper: CompetitionThemeMapper,
    ): ThemeProvider = ComposeThemeProvider(context, competitionSwitcher, themeIdentifierProvider, competitionThemeMapper)
}
