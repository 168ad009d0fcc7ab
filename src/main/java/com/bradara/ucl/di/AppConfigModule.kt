/*
 * Binds each feature's configuration, preference and provider interface to an app class, built
 * from shared app services that CoreServicesModule supplies, such as Application, Preferences,
 * RSRepository, MatchPollingService and TicketsAndBenefitsRepository. In this module only the home
 * feed config, the poll games config and Moshi are singletons. Every other provider runs again on
 * each injection. The home feed and match timeline configs both receive the one
 * MatchPollingService, so they share its polling.
 */
package com.bradara.ucl.di

import android.app.Application
import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.LiveBlogPostCounterService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.IDrawPreferencesProvider
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.settings.ECSettingsConfig
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.fanpass.IFanPassConfig
import com.bradara.feature.homefeed.data.repository.config.IHomeFeedRepositoryConfig
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences
import com.bradara.feature.menu.AudioStreamAvailabilityProvider
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import com.bradara.feature.pollgames.api.di.IPollgamesPreferencesProvider
import com.bradara.feature.stats.comparison.data.IMyTeamsPreferences
import com.bradara.feature.stats.hub.di.IStatsConfiguration
import com.bradara.idp.Idp
import com.bradara.ucl.rest.LegacyHomeFeedRepository
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionSpectatorCardService
import com.example.android.uamp.common.AudioPlayerDataProvider
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's own configurations of the feature modules (home feed, poll games, draw, fan pass,
 * permissions, event companion, more menu, statistics, match timeline): each feature's interface
 * bound to the app's class;
 * and the JSON reader and dispatcher that the feature classes take.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppConfigModule {

    /**
     * The home feed's blocking repository and polling calls run on the IO dispatcher.
     */
    @Provides
    @Singleton
    fun provideHomeFeedConfig(
        application: Application,
        compositionMapper: MatchUnitCompositionMapper,
        liveBlogService: LiveBlogPostCounterService,
        matchPollingService: MatchPollingService,
        repository: LegacyHomeFeedRepository,
    ): IHomeFeedConfig = HomeFeedConfigImpl(
        application, application, compositionMapper, liveBlogService, matchPollingService, repository, Dispatchers.IO,
    )

    /**
     * Unscoped, so each injection builds a new HomeFeedPreferencesImpl. It takes the application
     * context, so it cannot keep an activity alive.
     */
    @Provides
    fun provideHomeFeedPreferences(@ApplicationContext context: Context): IHomeFeedPreferences =
        HomeFeedPreferencesImpl(context)

    /**
     * Built anew per injection. Every instance wraps the one Preferences singleton and the
     * injected CompetitionSwitcher.
     */
    @Provides
    fun provideHomeFeedRepositoryConfig(preferences: Preferences, switcher: CompetitionSwitcher): IHomeFeedRepositoryConfig =
        HomeFeedRepositoryConfigImpl(preferences, switcher)

    /**
     * Singleton, so every poll games screen shares one config built over the remote settings
     * repository.
     */
    @Provides
    @Singleton
    fun providePollgamesConfig(application: Application, rsRepository: RSRepository): IPollgamesConfig =
        PollgamesConfig(application, rsRepository)

    /**
     * Takes no dependencies, and each injection returns a new instance.
     */
    @Provides
    fun providePollgamesPreferencesProvider(): IPollgamesPreferencesProvider = PollgamesPreRollModeProvider()

    /**
     * Like the poll games provider above, this builds a new DrawPreRollModeProvider per injection,
     * with no dependencies.
     */
    @Provides
    fun provideDrawPreferencesProvider(): IDrawPreferencesProvider = DrawPreRollModeProvider()

    /**
     * Built per injection from the singleton tickets repository, the language service and the Idp
     * that CoreServicesModule reads from Idp.getInstance(). Fan pass therefore works over the same
     * ticket data as the rest of the app.
     */
    @Provides
    fun provideFanPassConfig(
        repository: TicketsAndBenefitsRepository,
        languageService: ECLanguageService,
        idp: Idp,
    ): IFanPassConfig = FanPassConfigImpl(repository, languageService, idp)

    /**
     * The configuration the core initializer sets at start; it must have run before this is
     * injected.
     */
    @Provides
    fun provideUefaCoreConfiguration(): IUefaCoreConfiguration = UefaCoreConfiguration.currentConfiguration

    /**
     * Each injection wraps the same Preferences singleton, so any instance reads what another
     * wrote.
     */
    @Provides
    fun providePermissionPreferences(preferences: Preferences): IPermissionPreferences =
        UserPermissionPreferences(preferences)

    /**
     * Returns the injected instance unchanged. How many instances exist is decided by
     * EventCompanionSpectatorCardService's own scope.
     */
    @Provides
    fun provideEventCompanionSpectatorCardService(
        service: EventCompanionSpectatorCardService,
    ): IEventCompanionSpectatorCardService = service

    /**
     * Live audio can be played while the settings name a live audio show (the radio content's
     * live article tag).
     */
    @Provides
    fun provideAudioStreamAvailabilityProvider(
        audioPlayerDataProvider: AudioPlayerDataProvider,
    ): AudioStreamAvailabilityProvider = object : AudioStreamAvailabilityProvider {
        // A getter, not a stored value: each read asks the data provider again, so availability
        // follows the current tag. A null or empty tag reads as false.
        override val isAvailable: Boolean
            get() = !audioPlayerDataProvider.getArticleTag().isNullOrEmpty()
    }

    /**
     * Built per injection from Application, Preferences, the active city service and the tickets
     * repository. The tickets repository is the same singleton the fan pass config receives.
     */
    @Provides
    fun provideEventCompanionSettingsConfig(
        application: Application,
        ticketsRepository: TicketsAndBenefitsRepository,
        preferences: Preferences,
        cityService: EventCompanionActiveCityService,
    ): ECSettingsConfig = EventCompanionSettingsConfigImpl(application, ticketsRepository, preferences, cityService)

    /**
     * Built per injection over Application and the remote settings repository. It takes the same
     * inputs as the poll games config but is unscoped.
     */
    @Provides
    fun provideStatsConfiguration(application: Application, rsRepository: RSRepository): IStatsConfiguration =
        StatsConfiguration(application, rsRepository)

    /**
     * Each injection wraps the one Preferences singleton, so all instances see the same stored
     * values.
     */
    @Provides
    fun provideMyTeamsPreferences(preferences: Preferences): IMyTeamsPreferences = MyTeamsPreferencesImpl(preferences)

    /**
     * Gives the timeline the same MatchPollingService singleton that the home feed config
     * receives.
     */
    @Provides
    fun provideTimelineConfig(pollingService: MatchPollingService): TimelineConfig = MatchTimelineConfigImpl(pollingService)

    /**
     * One Moshi for the app, built with no added adapters. Only Moshi's built-in adapters apply
     * unless a caller extends it with newBuilder().
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    /**
     * The feature classes that take a plain dispatcher read files and poll servers with it, so
     * it is the IO dispatcher.
     */
    @Provides
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
