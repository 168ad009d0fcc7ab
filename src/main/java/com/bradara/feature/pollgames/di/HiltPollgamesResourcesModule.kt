/*
 * Registers a singleton-component Hilt binding that supplies PollgamesUiResourcesProvider as the
 * UefaUiResourcesProvider for poll games, and builds the resources objects that provider hands
 * out. getPollgamesUiResources wraps a ResourcesLocator over a theme id list and returns an object
 * whose two getters look up raw resource ids for the winner and like Lottie names.
 */
package com.bradara.feature.pollgames.di

import android.content.Context

import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.ResourcesLocator
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HiltPollgamesResourcesModule {

    /**
     * The binding has no scope annotation, so each injection point receives a new provider
     * instance.
     */
    @Provides
    fun providePollgamesUiResourcesProvider(
        @ApplicationContext context: Context,
        switcher: CompetitionSwitcher,
        mapper: CompetitionThemeMapper,
    ): UefaUiResourcesProvider<PollgamesUiResources> = PollgamesUiResourcesProvider(context, switcher, mapper)

    fun getPollgamesUiResources(
        context: Context,
        themeIdentifiers: List<String>,
    ): PollgamesUiResources {
        val locator = ResourcesLocator(context, themeIdentifiers)
        return object : PollgamesUiResources {
            private val _winnerLottie = "winner_lottie"
            private val _likeLottie = "like_lottie"
            // The lookup runs on every call, and the same theme id list given to the locator is
            // passed again with each name.
            override fun getWinnerLottieRes(): Int = locator.getRawId(
                _winnerLottie,
                themeIdentifiers,
            )

            override fun getLikeLottieRes(): Int = locator.getRawId(
                _likeLottie,
                themeIdentifiers,
            )
        }
    }
}
