/*
 * Builds adapters that let the match feature use the app's legacy match polling and mapping, plus
 * a fully wired match detail configuration. All three providers are unscoped, so each injection
 * builds a new object around whatever instances Hilt supplies for their dependencies. The match
 * detail configuration also gets a header mapper assembled inline from the composition mapper,
 * Eidos repository, videos opener and tabs builder. That mapper shares the tabs builder passed to
 * the configuration itself, and the configuration is handed out already listening.
 */
package com.bradara.ucl.di.matchcenter

import android.app.Application
import android.content.Context
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PushPreferences
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.IMatchPollingService
import com.bradara.feature.match.presentation.bracket.IMatchToMatchUnitMapper
import com.bradara.feature.match.presentation.center.MatchDetailConfig
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the match feature the app's polling service and match mapper, both built on the legacy
 * composition mapper, and the match detail screen its configuration.
 */
@Module
@InstallIn(SingletonComponent::class)
object MatchModule {

    /**
     * The adapter presents MatchPollingService as IMatchPollingService, with the composition
     * mapper and the language service passed in alongside it; a new adapter is created per
     * injection.
     */
    @Provides
    fun providesIMatchPollingService(
        pollingService: MatchPollingService,
        mapper: MatchUnitCompositionMapper,
        languageService: ECLanguageService,
    ): IMatchPollingService = MatchPollingServiceAdapter(pollingService, mapper, languageService)

    /**
     * The mapper gets the application context, not an activity, along with the same composition
     * mapper and language service types that the polling adapter receives.
     */
    @Provides
    fun providesMatchMapper(
        @ApplicationContext context: Context,
        mapper: MatchUnitCompositionMapper,
        languageService: ECLanguageService,
    ): IMatchToMatchUnitMapper = MatchToMatchUnitMapperImpl(context, mapper, languageService)

    /**
     * Unscoped: each match detail screen gets its own instance, listening to the push preferences
     * until the screen calls release().
     */
    @Provides
    fun provideMatchDetailConfig(
        application: Application,
        preferences: Preferences,
        pushPreferences: PushPreferences,
        matchService: MatchService,
        pollingService: MatchPollingService,
        tabsBuilder: MatchCenterTabsBuilder,
        compositionMapper: MatchUnitCompositionMapper,
        eidosRepository: EidosRepository,
        videosOpener: VideosOpener,
        dispatcher: CoroutineDispatcher,
        scope: CoroutineScope,
    ): MatchDetailConfig = MatchDetailConfigImpl(
        application,
        preferences,
        pushPreferences,
        matchService,
        pollingService,
        tabsBuilder,
        MatchHeaderUiModelMapper(application, compositionMapper, eidosRepository, videosOpener, tabsBuilder),
        dispatcher,
        scope,
    ).apply { startListening() }
}
