package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.MatchEidosLiveBlogOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StatsComparisonOpener
import com.bradara.ucl.di.openers.MatchEidosLiveBlogOpenerImpl
import com.bradara.ucl.helper.opener.StatsComparisonOpenerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives the feature modules the app's openers for screens that live in the app.
 */
@Module
@InstallIn(SingletonComponent::class)
object OpenersModule {

    /**
     * Every screen navigates through the one navigator that the main activity attaches to.
     */
    @Provides
    fun provideNavigator(navigator: LegacyNavigatorImpl): Navigator = navigator

    @Provides
    fun bindMatchEidosLiveBlogOpener(opener: MatchEidosLiveBlogOpenerImpl): MatchEidosLiveBlogOpener = opener

    @Provides
    fun bindStatsComparisonOpener(navigator: Navigator): StatsComparisonOpener =
        StatsComparisonOpenerImpl(navigator)
}
