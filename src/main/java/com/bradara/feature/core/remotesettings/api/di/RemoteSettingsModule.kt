/*
 * Wires the remote settings into Hilt's singleton component: first the remote and local data
 * sources, then the services that read RSRepository, namely the competition helper, the
 * competition switcher, the sponsors and the tracking config. Dagger builds each binding once and
 * orders construction from the parameters. So the competition helper is built before the switcher,
 * and the switcher and sponsors repository before the sponsors service.
 */
package com.bradara.feature.core.remotesettings.api.di

import android.content.Context
import com.bradara.android.core.api.LegacyMoshiFactory
import com.bradara.feature.core.ads.SponsorServiceApiFactory
import com.bradara.feature.core.ads.service.SponsorsRepository
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.api.RemoteSettingsApiFactory
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.di.HiltTrackingConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * The remote settings and what is built on them: the competition lookups, the competition
 * switcher, the sponsors and the tracking configuration. The app provides the competition
 * fallbacks, the build variant and its coroutine scope.
 */
@Module
@InstallIn(SingletonComponent::class)
object RemoteSettingsModule {

    /**
     * Each call of with builds a new API instance, so as a singleton binding this runs once per
     * singleton component.
     */
    @Provides
    @Singleton
    fun provideRemoteDataSource(@ApplicationContext context: Context): RSRemoteDataSource =
        RSRemoteDataSource(RemoteSettingsApiFactory.with(context))

    /**
     * The local source gets the application context, not an activity's, so holding it for the
     * singleton's lifetime keeps no screen alive.
     */
    @Provides
    @Singleton
    fun provideLocalDataSource(@ApplicationContext context: Context): RSLocalDataSource =
        RSLocalDataSource(context, LegacyMoshiFactory.moshi)

    /**
     * Bound to the interface, so consumers such as the switcher below depend on
     * CompetitionGetterHelper rather than on CompetitionGetterHelperImpl.
     */
    @Provides
    @Singleton
    fun provideCompetitionGetterHelper(repository: RSRepository): CompetitionGetterHelper =
        CompetitionGetterHelperImpl(repository)

    @Provides
    @Singleton
    fun provideCompetitionSwitcher(
        @ApplicationContext context: Context,
        competitionGetterHelper: CompetitionGetterHelper,
        competitionFallbacks: ICompetitionFallbacks,
    ): CompetitionSwitcher = CompetitionSwitcher(context, competitionGetterHelper, competitionFallbacks)

    /**
     * The sponsors repository gets both the remote settings and its own sponsor service client,
     * built from the context.
     */
    @Provides
    @Singleton
    fun provideSponsorsRepository(@ApplicationContext context: Context, repository: RSRepository): SponsorsRepository =
        SponsorsRepository(repository, SponsorServiceApiFactory.with(context))

    /**
     * The sponsors service shares the same singleton switcher and fallbacks as the rest of this
     * module, and runs in the scope the app provides.
     */
    @Provides
    @Singleton
    fun provideSponsorsService(
        repository: RSRepository,
        sponsorsRepository: SponsorsRepository,
        competitionSwitcher: CompetitionSwitcher,
        competitionFallbacks: ICompetitionFallbacks,
        coroutineScope: CoroutineScope,
    ): SponsorsService = SponsorsService(repository, sponsorsRepository, competitionSwitcher, competitionFallbacks, coroutineScope)

    @Provides
    @Singleton
    fun provideTrackingConfig(repository: RSRepository, competitionSwitcher: CompetitionSwitcher): TrackingConfig =
        HiltTrackingConfig(repository, competitionSwitcher)
}
