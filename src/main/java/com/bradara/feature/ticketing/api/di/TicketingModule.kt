/*
 * Supplies the ticketing repository and its constants to Hilt's application-wide graph. The
 * repository is built once and shared. TicketingConstants is unscoped, so each injection builds a
 * new instance from the language current at that moment.
 */
package com.bradara.feature.ticketing.api.di

import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.api.mapper.TicketingResponseMapper
import com.bradara.feature.ticketing.api.repository.ITicketingRepository
import com.bradara.feature.ticketing.api.repository.TicketingConstants
import com.bradara.feature.ticketing.api.repository.TicketingRepository
import com.bradara.features.eidos.api.EidosWebUrlBuilder
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.feature.common.datamodels.general.LanguageHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The ticketing pages' content: one repository for the whole process.
 */
@Module
@InstallIn(SingletonComponent::class)
object TicketingModule {

    /**
     * TicketingResponseMapper is passed as an object rather than injected. The repository receives
     * the TicketingConstants resolved when it is first created and keeps that language's address
     * for the rest of the process.
     */
    @Provides
    @Singleton
    internal fun provideTicketingRepository(
        environment: Environment,
        eidosRepository: EidosRepository,
        rsRepository: RSRepository,
        competitionRemoteDataSource: CompetitionRemoteDataSource,
        ticketingConstants: TicketingConstants,
    ): ITicketingRepository = TicketingRepository(
        environment, eidosRepository, TicketingResponseMapper, rsRepository, competitionRemoteDataSource, ticketingConstants,
    )

    /**
     * The web site address in the current language, which the ticketing page paths follow.
     */
    @Provides
    fun provideTicketingConstants(): TicketingConstants =
        TicketingConstants(EidosWebUrlBuilder(LanguageHelper.getCurrentLanguageString(), "").buildUrl())
}
