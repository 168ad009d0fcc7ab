/*
 * Produces FeedDataSourceImpl objects, the widest of these factories, fed by thirteen Providers:
 * the FeedService, a PreferenceManager, a FixtureDataSource, a Store, a CoroutineDispatcher and
 * eight mappers for fixtures, compositions, live scores, live player points, match details,
 * domestic form, season stats and POTM players. The constructor and create() only record the
 * providers, and get() resolves all thirteen in one go before delegating to newInstance, which
 * calls the FeedDataSourceImpl constructor. The same thirteen-slot order runs through the fields,
 * constructor, get(), create() and newInstance, so adding or removing a dependency means editing
 * all five places consistently.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.source.FixtureDataSource;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.CompositionEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.FixtureEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.MatchDetailsEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.POTMPlayerEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.domestic_form.DomesticFormEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.live.live_score.LiveScoreEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.live.player_points.LivePlayerPointsEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.season_stats.SeasonStatsEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedDataSourceImpl_Factory implements Factory<FeedDataSourceImpl> {
  private final Provider<FeedService> feedServiceProvider;

  /**
   * Supplies a PreferenceManager despite its field name; the name is carried through the
   * constructor, create() and newInstance unchanged, so renaming it must be done in all of them.
   */
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  /**
   * FeedDataSourceImpl receives another data source, FixtureDataSource, as a dependency, so
   * building one data source here also pulls in whatever that provider builds.
   */
  private final Provider<FixtureDataSource> fixtureDataSourceProvider;

  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  private final Provider<CompositionEntityMapper> compositionEntityMapperProvider;

  private final Provider<LiveScoreEntityMapper> liveScoreEntityMapperProvider;

  private final Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider;

  private final Provider<MatchDetailsEntityMapper> matchDetailsEntityMapperProvider;

  private final Provider<DomesticFormEMapper> domesticFormEMapperProvider;

  /**
   * Store is also requested by the auth and team factories; whether they receive the same object
   * depends on how the Store provider is bound.
   */
  private final Provider<Store> storeProvider;

  /**
   * Dispatcher handed to FeedDataSourceImpl under the name ioDispatcher; this factory itself runs
   * no coroutines.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SeasonStatsEMapper> seasonStatsEMapperProvider;

  private final Provider<POTMPlayerEMapper> potmPlayerEMapperProvider;

  /**
   * Assigns each provider to its field without validation; a missing binding would surface only
   * when get() runs, not when the factory is built.
   */
  public FeedDataSourceImpl_Factory(Provider<FeedService> feedServiceProvider,
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider,
      Provider<LiveScoreEntityMapper> liveScoreEntityMapperProvider,
      Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider,
      Provider<MatchDetailsEntityMapper> matchDetailsEntityMapperProvider,
      Provider<DomesticFormEMapper> domesticFormEMapperProvider,
      Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SeasonStatsEMapper> seasonStatsEMapperProvider,
      Provider<POTMPlayerEMapper> potmPlayerEMapperProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.fixtureDataSourceProvider = fixtureDataSourceProvider;
    this.fixtureEntityMapperProvider = fixtureEntityMapperProvider;
    this.compositionEntityMapperProvider = compositionEntityMapperProvider;
    this.liveScoreEntityMapperProvider = liveScoreEntityMapperProvider;
    this.livePlayerPointsEntityMapperProvider = livePlayerPointsEntityMapperProvider;
    this.matchDetailsEntityMapperProvider = matchDetailsEntityMapperProvider;
    this.domesticFormEMapperProvider = domesticFormEMapperProvider;
    this.storeProvider = storeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.seasonStatsEMapperProvider = seasonStatsEMapperProvider;
    this.potmPlayerEMapperProvider = potmPlayerEMapperProvider;
  }

  @Override
  public FeedDataSourceImpl get() {
    // Queries the thirteen providers left to right in the listed order and builds one new
    // FeedDataSourceImpl per call; if any provider throws, the remaining providers are never asked
    // and no data source is created.
    return newInstance(feedServiceProvider.get(), dataStoreManagerProvider.get(), fixtureDataSourceProvider.get(), fixtureEntityMapperProvider.get(), compositionEntityMapperProvider.get(), liveScoreEntityMapperProvider.get(), livePlayerPointsEntityMapperProvider.get(), matchDetailsEntityMapperProvider.get(), domesticFormEMapperProvider.get(), storeProvider.get(), ioDispatcherProvider.get(), seasonStatsEMapperProvider.get(), potmPlayerEMapperProvider.get());
  }

  /**
   * Static entry point mirroring the constructor; each call makes a new factory object rather than
   * reusing one, because the factory's state is the set of providers passed in.
   */
  public static FeedDataSourceImpl_Factory create(Provider<FeedService> feedServiceProvider,
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider,
      Provider<LiveScoreEntityMapper> liveScoreEntityMapperProvider,
      Provider<LivePlayerPointsEntityMapper> livePlayerPointsEntityMapperProvider,
      Provider<MatchDetailsEntityMapper> matchDetailsEntityMapperProvider,
      Provider<DomesticFormEMapper> domesticFormEMapperProvider,
      Provider<Store> storeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SeasonStatsEMapper> seasonStatsEMapperProvider,
      Provider<POTMPlayerEMapper> potmPlayerEMapperProvider) {
    return new FeedDataSourceImpl_Factory(feedServiceProvider, dataStoreManagerProvider, fixtureDataSourceProvider, fixtureEntityMapperProvider, compositionEntityMapperProvider, liveScoreEntityMapperProvider, livePlayerPointsEntityMapperProvider, matchDetailsEntityMapperProvider, domesticFormEMapperProvider, storeProvider, ioDispatcherProvider, seasonStatsEMapperProvider, potmPlayerEMapperProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers holding the thirteen objects can build a
   * FeedDataSourceImpl without providers; the arguments go to the constructor in exactly the order
   * get() supplies them.
   */
  public static FeedDataSourceImpl newInstance(FeedService feedService,
      PreferenceManager dataStoreManager, FixtureDataSource fixtureDataSource,
      FixtureEntityMapper fixtureEntityMapper, CompositionEntityMapper compositionEntityMapper,
      LiveScoreEntityMapper liveScoreEntityMapper,
      LivePlayerPointsEntityMapper livePlayerPointsEntityMapper,
      MatchDetailsEntityMapper matchDetailsEntityMapper, DomesticFormEMapper domesticFormEMapper,
      Store store, CoroutineDispatcher ioDispatcher, SeasonStatsEMapper seasonStatsEMapper,
      POTMPlayerEMapper potmPlayerEMapper) {
    return new FeedDataSourceImpl(feedService, dataStoreManager, fixtureDataSource, fixtureEntityMapper, compositionEntityMapper, liveScoreEntityMapper, livePlayerPointsEntityMapper, matchDetailsEntityMapper, domesticFormEMapper, store, ioDispatcher, seasonStatsEMapper, potmPlayerEMapper);
  }
}
