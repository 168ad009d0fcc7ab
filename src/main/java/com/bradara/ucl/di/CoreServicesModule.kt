/*
 * Builds the app's shared object graph in layers. At the bottom sit the MainScope coroutine scope
 * and the Preferences instance, then REST clients made by createApi for each Base, then
 * repositories that join a remote and a local data source, then services stacked on those
 * repositories. Match data flows from EidosRepository and MasRepository into
 * ExtraMatchInfoService, then MatchService, then MatchPollingService, whose single instance feeds
 * standings, match event notifications and the feature configs. SpectatorAnalyticsHelper and
 * TicketsAndBenefitsRepository depend on each other, and a Lazy handle breaks that cycle. Most
 * providers are singletons; the app name, HLS settings and Idp providers run on every injection.
 */
package com.bradara.ucl.di

import android.app.Application
import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.ticket.TicketHolderServiceApi
import com.bradara.android.core.helper.EditorialPostsHighlightVideosHelper
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.helper.TrackedTicketHolderInfoPreferences
import com.bradara.android.core.helper.contentprovider.liveblog.EidosLiveBlogContentProvider
import com.bradara.android.core.helper.contentprovider.liveblog.LegacyLiveBlogContentProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.helper.BaseUpdater
import com.bradara.android.core.hiltmodules.StandingsDataProviderImpl
import com.bradara.android.core.hiltmodules.StandingsUpdaterImpl
import com.bradara.android.core.rest.liveblog.ILiveBlogAPI
import com.bradara.android.core.rest.liveblog.LiveBlogRepository
import com.bradara.android.core.rest.match.MatchRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.service.ExtraMatchInfoService
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.service.matchevent.MatchEventNotificationBuilder
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.android.core.service.tags.TagsRepository
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.android.core.service.ticketholder.modules.PersistenceUserTagsDataSoure
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider as CoreUiResourcesProvider
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.core.configuration.BuildVariantProvider
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.feature.hospitality.data.datasource.HospitalityLocalDataSource
import com.bradara.feature.hospitality.data.datasource.HospitalityPushPreferenceHelper
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.standings.data.provider.StandingsDataProvider
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.data.provider.StandingsUpdater
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.features.eidos.api.repository.polls.PollStore
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.bradara.features.mas.IMasApi
import com.bradara.features.mas.repository.MasRepository
import com.bradara.idp.Idp
import com.bradara.theme.CompetitionThemeMapper
import com.bradara.ucl.theme.CompetitionThemeMapper as AppCompetitionThemeMapper
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionEarliersFinal
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The app-wide services, repositories and their data sources that the start (MainActivity, the
 * startup initializers) and the screens inject. One instance each for the whole process.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoreServicesModule {

    /**
     * The scope of work that outlives screens (sponsors, sync, polling). A failing child does
     * not cancel the others; blocking work switches to the IO dispatcher itself.
     */
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope = MainScope()

    /**
     * The same instance as Preferences.getInstance(), which the code reads without injection.
     */
    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext context: Context): Preferences = Preferences.getInstance(context)

    /**
     * One SettingsHelperV2 combines the remote settings with competition switching and structure.
     * The notification service, spectator analytics, tickets repository and event companion all
     * receive this same instance.
     */
    @Provides
    @Singleton
    fun provideSettingsHelperV2(
        @ApplicationContext context: Context,
        rsRepository: RSRepository,
        competitionSwitcher: CompetitionSwitcher,
        competitionGetterHelper: CompetitionGetterHelper,
        competitionStructureRepository: CompetitionStructureRepository,
    ): SettingsHelperV2 = SettingsHelperV2(context, rsRepository, competitionSwitcher, competitionGetterHelper, competitionStructureRepository)

    /**
     * Unscoped: each injection gets a new AppNameProvider over the shared remote settings
     * repository.
     */
    @Provides
    fun provideAppName(rsRepository: RSRepository): IAppName = AppNameProvider(rsRepository)

    @Provides
    fun provideCompetitionFallbacks(fallbacks: CompetitionFallbacksImpl): ICompetitionFallbacks = fallbacks

    @Provides
    fun provideBuildVariantProvider(provider: BuildVariantProviderImpl): BuildVariantProvider = provider

    /**
     * The local data source is created inline here, so this repository is its only holder. The
     * module exposes no separate binding for it.
     */
    @Provides
    @Singleton
    internal fun provideHospitalityRepository(
        @ApplicationContext context: Context,
        pushPreferenceHelper: HospitalityPushPreferenceHelper,
    ): HospitalityRepository = HospitalityRepository(HospitalityLocalDataSource(context, pushPreferenceHelper))

    /**
     * This is the core CompetitionThemeMapper, a different type from the app's own mapper imported
     * as AppCompetitionThemeMapper. TagsRepository receives this one.
     */
    @Provides
    @Singleton
    fun provideCompetitionThemeMapper(
        competitionSwitcher: CompetitionSwitcher,
        fallbacks: ICompetitionFallbacks,
        competitionGetterHelper: CompetitionGetterHelper,
    ): CompetitionThemeMapper = CompetitionThemeMapper(competitionSwitcher, fallbacks, competitionGetterHelper)

    /**
     * Unscoped, so each injection gets a new HLSRSProviderImpl over the shared remote settings
     * repository and Preferences.
     */
    @Provides
    fun provideHlsRsProvider(rsRepository: RSRepository, preferences: Preferences): IHLSRSProvider =
        HLSRSProviderImpl(rsRepository, preferences)

    /**
     * The compose screens' resources provider, answered by the app's theme resources: a
     * competition's resources are those of its theme.
     */
    @Provides
    @Singleton
    fun provideScreenUiResourcesProvider(
        coreUiResourcesProvider: CoreUiResourcesProvider<CoreUiResources>,
        themeMapper: AppCompetitionThemeMapper,
    ): UefaUiResourcesProvider<CoreUiResources> = object : UefaUiResourcesProvider<CoreUiResources> {
        // Keeps only the String elements before asking for a theme. For example, listOf("a", 3,
        // null) becomes the identifier list ["a"].
        override fun loadFromList(list: List<*>): CoreUiResources =
            coreUiResourcesProvider.forThemeIdentifier(list.filterIsInstance<String>())

        // Returns the resources of whichever theme the core provider treats as current when this
        // is called.
        override fun getDefaultResources(): CoreUiResources = coreUiResourcesProvider.forCurrentTheme()

        // Only competitionId picks the theme; stageId and phase are not read, so every stage of
        // one competition gets the same resources. A null competitionId goes to the mapper
        // unchanged.
        override fun getCompetitionResources(competitionId: String?, stageId: String?, phase: ThemeCompetitionPhase?): CoreUiResources =
            coreUiResourcesProvider.forThemeIdentifier(themeMapper.getThemeIdentifierForCompetitionId(competitionId))

        // Uses the same lookup as for competitions. phaseId and phase are not read, so every phase
        // shares its competition's resources.
        override fun getPhaseResources(competitionId: String?, phaseId: String?, phase: ThemeCompetitionPhase?): CoreUiResources =
            coreUiResourcesProvider.forThemeIdentifier(themeMapper.getThemeIdentifierForCompetitionId(competitionId))
    }

    // Competition structure

    @Provides
    @Singleton
    fun provideCompetitionApi(@ApplicationContext context: Context): ICompetitionApi =
        createApi(context, Base.COMPETITION, ICompetitionApi::class.java)

    /**
     * The remote source wraps the shared competition API client, and the local source wraps the
     * application context. Both are created here and held only by this repository, which
     * SettingsHelperV2 and StandingsProvider share.
     */
    @Provides
    @Singleton
    fun provideCompetitionStructureRepository(
        @ApplicationContext context: Context,
        api: ICompetitionApi,
    ): CompetitionStructureRepository =
        CompetitionStructureRepository(CompStructureRemoteDataSource(api), CompStructureLocalDataSource(context))

    // Editorial content, polls and media access

    @Provides
    @Singleton
    internal fun provideEidosRepository(
        @ApplicationContext context: Context,
        remoteDataSource: EidosRemoteDataSource,
        environment: Environment,
    ): EidosRepository = EidosRepository(remoteDataSource, environment, LikeDislikeLocalDataSource(context))

    /**
     * PollService runs on the shared MainScope, so its coroutines outlive the screen that started
     * them. Its PollStore is built here on the application context.
     */
    @Provides
    @Singleton
    fun providePollService(
        @ApplicationContext context: Context,
        eidosRepository: EidosRepository,
        coroutineScope: CoroutineScope,
    ): PollService = PollService(PollStore(context), eidosRepository, coroutineScope)

    /**
     * The media access API client is created inline, so only this repository holds it.
     * ExtraMatchInfoService, MatchRepository and the live blog highlight helper all reach media
     * access through this one repository.
     */
    @Provides
    @Singleton
    internal fun provideMasRepository(@ApplicationContext context: Context): MasRepository =
        MasRepository(createApi(context, Base.MEDIA_ACCESS, IMasApi::class.java))

    // Matches

    @Provides
    @Singleton
    fun provideMatchUnitCompositionMapper(
        themeProvider: ThemeProvider,
        rsRepository: RSRepository,
        clubDetailOpener: ClubDetailOpener,
        @ApplicationContext context: Context,
    ): MatchUnitCompositionMapper = MatchUnitCompositionMapper(themeProvider, rsRepository, clubDetailOpener, context)

    /**
     * Combines the remote match source with the editorial and media repositories and the
     * composition mapper. The tickets repository's remote source and EventCompanionEarliersFinal
     * both read matches through this instance.
     */
    @Provides
    @Singleton
    internal fun provideMatchRepository(
        @ApplicationContext context: Context,
        remoteDataSource: MatchRemoteDataSource,
        eidosRepository: EidosRepository,
        masRepository: MasRepository,
        environment: Environment,
        matchUnitCompositionMapper: MatchUnitCompositionMapper,
        ecLanguageService: ECLanguageService,
    ): MatchRepository = MatchRepository(
        context, remoteDataSource, eidosRepository, masRepository, environment, matchUnitCompositionMapper, ecLanguageService,
    )

    /**
     * Sits between the editorial and media repositories and the match services. Because it is a
     * singleton, MatchService and MatchPollingService both receive this same instance.
     */
    @Provides
    @Singleton
    internal fun provideExtraMatchInfoService(
        eidosRepository: EidosRepository,
        environment: Environment,
        masRepository: MasRepository,
    ): ExtraMatchInfoService = ExtraMatchInfoService(eidosRepository, environment, masRepository)

    /**
     * MatchService draws on ExtraMatchInfoService and remote settings. Within this module,
     * MatchPollingService is its only consumer.
     */
    @Provides
    @Singleton
    fun provideMatchService(extraMatchInfoService: ExtraMatchInfoService, rsRepository: RSRepository): MatchService =
        MatchService(extraMatchInfoService, rsRepository)

    /**
     * The one polling service of the process. Standings, match event notifications and, in
     * AppConfigModule, the home feed and timeline configs all share it.
     */
    @Provides
    @Singleton
    fun provideMatchPollingService(
        matchService: MatchService,
        extraMatchInfoService: ExtraMatchInfoService,
        application: Application,
    ): MatchPollingService = MatchPollingService(matchService, extraMatchInfoService, application)

    /**
     * Wraps the shared polling service as the standings' data provider.
     */
    @Provides
    @Singleton
    internal fun provideStandingsDataProvider(matchPollingService: MatchPollingService): StandingsDataProvider =
        StandingsDataProviderImpl(matchPollingService)

    /**
     * Standings refresh on the updater's own schedule.
     */
    @Provides
    @Singleton
    internal fun provideStandingsUpdater(): StandingsUpdater = StandingsUpdaterImpl(object : BaseUpdater() {})

    /**
     * Runs its work on the shared MainScope and draws on four sources: the standings repository,
     * the updater, the polling-backed data provider and the competition structure repository.
     */
    @Provides
    @Singleton
    internal fun provideStandingsProvider(
        coroutineScope: CoroutineScope,
        standingsRepository: StandingsRepository,
        standingsUpdater: StandingsUpdater,
        standingsDataProvider: StandingsDataProvider,
        competitionStructureRepository: CompetitionStructureRepository,
    ): StandingsProvider = StandingsProvider(
        coroutineScope, standingsRepository, standingsUpdater, standingsDataProvider, competitionStructureRepository,
    )

    /**
     * The notification builder is created inline with the same SettingsHelperV2 that the service
     * receives, so builder and service read one set of settings. The service runs on the shared
     * MainScope.
     */
    @Provides
    @Singleton
    fun provideMatchEventNotificationService(
        @ApplicationContext context: Context,
        matchPollingService: MatchPollingService,
        coroutineScope: CoroutineScope,
        preferences: Preferences,
        settingsHelper: SettingsHelperV2,
        rsRepository: RSRepository,
    ): MatchEventNotificationService = MatchEventNotificationService(
        matchPollingService,
        coroutineScope,
        MatchEventNotificationBuilder(context, settingsHelper, rsRepository),
        preferences,
        settingsHelper,
    )

    // Live blogs

    @Provides
    @Singleton
    internal fun provideLegacyLiveBlogContentProvider(
        @ApplicationContext context: Context,
        eidosRepository: EidosRepository,
        masRepository: MasRepository,
        environment: Environment,
    ): LegacyLiveBlogContentProvider = LegacyLiveBlogContentProvider(
        LiveBlogRepository(
            context,
            createApi(context, Base.LIVE_BLOGGING, ILiveBlogAPI::class.java),
            EditorialPostsHighlightVideosHelper(masRepository),
            eidosRepository,
            environment,
        )
    )

    /**
     * Unlike the legacy provider, this one builds no live blog API client. It reads through the
     * editorial repository together with the environment.
     */
    @Provides
    @Singleton
    fun provideEidosLiveBlogContentProvider(
        environment: Environment,
        eidosRepository: EidosRepository,
    ): EidosLiveBlogContentProvider = EidosLiveBlogContentProvider(environment, eidosRepository)

    // Tickets and benefits of the signed-in user

    @Provides
    @Singleton
    fun providePersistenceUserTagsDataSource(@ApplicationContext context: Context): PersistenceUserTagsDataSoure =
        PersistenceUserTagsDataSoure(context)

    /**
     * TicketsAndBenefitsRepository needs the local data source, which in turn needs this helper.
     * Taking the repository as Lazy breaks that cycle, so the repository is created only on the
     * first get(). The tracked ticket holder preferences wrap the same Preferences singleton.
     */
    @Provides
    @Singleton
    fun provideSpectatorAnalyticsHelper(
        @ApplicationContext context: Context,
        settingsHelper: SettingsHelperV2,
        preferences: Preferences,
        ticketsAndBenefitsRepository: Lazy<TicketsAndBenefitsRepository>,
    ): SpectatorAnalyticsHelper = SpectatorAnalyticsHelper(
        context, settingsHelper, preferences, TrackedTicketHolderInfoPreferences(preferences), ticketsAndBenefitsRepository,
    )

    /**
     * Takes the singleton analytics helper and persisted user tags source, so the tickets
     * repository built on this source shares both with the rest of the app.
     */
    @Provides
    @Singleton
    fun provideLocalTicketsAndBenefitsDataSource(
        @ApplicationContext context: Context,
        spectatorAnalyticsHelper: SpectatorAnalyticsHelper,
        userTagsDataSource: PersistenceUserTagsDataSoure,
    ): LocalTicketsAndBenefitsDataSource = LocalTicketsAndBenefitsDataSource(context, spectatorAnalyticsHelper, userTagsDataSource)

    /**
     * Builds tags from the editorial remote source, using the core CompetitionThemeMapper provided
     * above.
     */
    @Provides
    @Singleton
    internal fun provideTagsRepository(
        @ApplicationContext context: Context,
        eidosRemoteDataSource: EidosRemoteDataSource,
        competitionThemeMapper: CompetitionThemeMapper,
    ): TagsRepository = TagsRepository(context, eidosRemoteDataSource, competitionThemeMapper)

    /**
     * Unscoped: the module keeps no instance and calls Idp.getInstance() on each injection.
     */
    @Provides
    fun provideIdp(): Idp = Idp.getInstance()

    /**
     * The remote data source, with its ticket holder API client, is built inline and held only by
     * this repository. The repository runs on the shared MainScope. It is the instance that
     * SpectatorAnalyticsHelper obtains through its Lazy handle.
     */
    @Provides
    @Singleton
    fun provideTicketsAndBenefitsRepository(
        @ApplicationContext context: Context,
        localDataSource: LocalTicketsAndBenefitsDataSource,
        matchRepository: MatchRepository,
        settingsHelper: SettingsHelperV2,
        tagsRepository: TagsRepository,
        idp: Idp,
        rsRepository: RSRepository,
        preferences: Preferences,
        coroutineScope: CoroutineScope,
    ): TicketsAndBenefitsRepository = TicketsAndBenefitsRepository(
        context,
        localDataSource,
        RemoteTicketsAndBenefitsDataSource(
            createApi(context, Base.TICKET_HOLDER, TicketHolderServiceApi::class.java),
            matchRepository,
            settingsHelper,
            tagsRepository,
            idp,
            rsRepository,
        ),
        settingsHelper,
        preferences,
        coroutineScope,
    )

    // Event companion

    @Provides
    @Singleton
    fun provideEventCompanionEarliersFinal(
        matchRepository: MatchRepository,
        settingsHelper: SettingsHelperV2,
        rsRepository: RSRepository,
        environment: Environment,
    ): EventCompanionEarliersFinal =
        EventCompanionEarliersFinal(matchRepository, settingsHelper, EventCompanionMapper(rsRepository, environment))

}
