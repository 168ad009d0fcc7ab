package com.bradara.ucl.di.matchcenter

import android.content.Context
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.IMatchPollingService
import com.bradara.feature.match.presentation.bracket.IMatchToMatchUnitMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Hands the match feature the app's polling service and match mapper, both built on the legacy
 * composition mapper.
 */
@Module
@InstallIn(SingletonComponent::class)
object MatchModule {

    @Provides
    fun providesIMatchPollingService(
        pollingService: MatchPollingService,
        mapper: MatchUnitCompositionMapper,
        languageService: ECLanguageService,
    ): IMatchPollingService = MatchPollingServiceAdapter(pollingService, mapper, languageService)

    @Provides
    fun providesMatchMapper(
        @ApplicationContext context: Context,
        mapper: MatchUnitCompositionMapper,
        languageService: ECLanguageService,
    ): IMatchToMatchUnitMapper = MatchToMatchUnitMapperImpl(context, mapper, languageService)
}
