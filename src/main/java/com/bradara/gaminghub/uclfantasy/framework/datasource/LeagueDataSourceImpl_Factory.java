/*
 * Builds LeagueDataSourceImpl objects for Dagger by holding one javax.inject Provider per
 * constructor dependency and turning them into objects only when asked. Callers either construct
 * it or use create to wrap the twelve providers, then call get for each instance they need. get
 * pulls one value from every provider and hands them to newInstance, which is the only place the
 * LeagueDataSourceImpl constructor is invoked. No state is shared beyond the final provider
 * references, so one factory can serve any number of get calls.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource;

import com.google.gson.Gson;
import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard.LeaderboardItemEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard.PrivateLeaderboardEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard.PublicLeaderBoardEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.league.LeagueInfoEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.league.pri.PrivateLeagueEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.league.pub.PublicLeagueEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.league.settings.LeagueSettingMemberEMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.LeagueService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeagueDataSourceImpl_Factory implements Factory<LeagueDataSourceImpl> {
  // Each field keeps the provider for the matching LeagueDataSourceImpl constructor argument;
  // nothing is resolved until get runs, so building the factory never touches the network service,
  // data store, mappers, dispatcher or Gson.
  private final Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;

  private final Provider<LeagueService> leagueServiceProvider;

  private final Provider<PrivateLeagueEMapper> privateLeagueEMapperProvider;

  private final Provider<PublicLeagueEMapper> publicLeagueEMapperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PublicLeaderBoardEMapper> publicLeaderBoardEMapperProvider;

  private final Provider<PrivateLeaderboardEMapper> privateLeaderBoardEMapperProvider;

  private final Provider<LeagueSettingMemberEMapper> leagueSettingMemberEMapperProvider;

  private final Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider;

  private final Provider<LeagueInfoEMapper> leagueInfoEMapperProvider;

  private final Provider<Gson> gsonProvider;

  // Stores the providers without checking them; a null provider only surfaces as a
  // NullPointerException on the first get call, not here.
  public LeagueDataSourceImpl_Factory(
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<LeagueService> leagueServiceProvider,
      Provider<PrivateLeagueEMapper> privateLeagueEMapperProvider,
      Provider<PublicLeagueEMapper> publicLeagueEMapperProvider,
      Provider<Store> storeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PublicLeaderBoardEMapper> publicLeaderBoardEMapperProvider,
      Provider<PrivateLeaderboardEMapper> privateLeaderBoardEMapperProvider,
      Provider<LeagueSettingMemberEMapper> leagueSettingMemberEMapperProvider,
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider,
      Provider<LeagueInfoEMapper> leagueInfoEMapperProvider, Provider<Gson> gsonProvider) {
    this.dataStoreManagerImplProvider = dataStoreManagerImplProvider;
    this.leagueServiceProvider = leagueServiceProvider;
    this.privateLeagueEMapperProvider = privateLeagueEMapperProvider;
    this.publicLeagueEMapperProvider = publicLeagueEMapperProvider;
    this.storeProvider = storeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.publicLeaderBoardEMapperProvider = publicLeaderBoardEMapperProvider;
    this.privateLeaderBoardEMapperProvider = privateLeaderBoardEMapperProvider;
    this.leagueSettingMemberEMapperProvider = leagueSettingMemberEMapperProvider;
    this.leaderboardItemEMapperProvider = leaderboardItemEMapperProvider;
    this.leagueInfoEMapperProvider = leagueInfoEMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  // Called once per wanted instance; each call runs the LeagueDataSourceImpl constructor again, so
  // two calls give two distinct objects, while whether their dependencies are shared depends
  // entirely on how each provider was bound.
  @Override
  public LeagueDataSourceImpl get() {
    // Java evaluates these arguments left to right, so providers are queried in constructor order;
    // if, say, storeProvider.get() throws, the dispatcher, leaderboard mappers, info mapper and
    // Gson providers are never asked and no data source is built.
    return newInstance(dataStoreManagerImplProvider.get(), leagueServiceProvider.get(), privateLeagueEMapperProvider.get(), publicLeagueEMapperProvider.get(), storeProvider.get(), ioDispatcherProvider.get(), publicLeaderBoardEMapperProvider.get(), privateLeaderBoardEMapperProvider.get(), leagueSettingMemberEMapperProvider.get(), leaderboardItemEMapperProvider.get(), leagueInfoEMapperProvider.get(), gsonProvider.get());
  }

  // Static equivalent of the constructor, taking the same twelve providers in the same order and
  // resolving none of them.
  public static LeagueDataSourceImpl_Factory create(
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<LeagueService> leagueServiceProvider,
      Provider<PrivateLeagueEMapper> privateLeagueEMapperProvider,
      Provider<PublicLeagueEMapper> publicLeagueEMapperProvider,
      Provider<Store> storeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PublicLeaderBoardEMapper> publicLeaderBoardEMapperProvider,
      Provider<PrivateLeaderboardEMapper> privateLeaderBoardEMapperProvider,
      Provider<LeagueSettingMemberEMapper> leagueSettingMemberEMapperProvider,
      Provider<LeaderboardItemEMapper> leaderboardItemEMapperProvider,
      Provider<LeagueInfoEMapper> leagueInfoEMapperProvider, Provider<Gson> gsonProvider) {
    return new LeagueDataSourceImpl_Factory(dataStoreManagerImplProvider, leagueServiceProvider, privateLeagueEMapperProvider, publicLeagueEMapperProvider, storeProvider, ioDispatcherProvider, publicLeaderBoardEMapperProvider, privateLeaderBoardEMapperProvider, leagueSettingMemberEMapperProvider, leaderboardItemEMapperProvider, leagueInfoEMapperProvider, gsonProvider);
  }

  // Builds a data source directly from ready instances, skipping the providers, for callers that
  // already hold every dependency; the parameter order must track the LeagueDataSourceImpl
  // constructor exactly, which the compiler enforces because each of the twelve types is distinct.
  public static LeagueDataSourceImpl newInstance(DataStoreManagerImpl dataStoreManagerImpl,
      LeagueService leagueService, PrivateLeagueEMapper privateLeagueEMapper,
      PublicLeagueEMapper publicLeagueEMapper, Store store,
      CoroutineDispatcher ioDispatcher, PublicLeaderBoardEMapper publicLeaderBoardEMapper,
      PrivateLeaderboardEMapper privateLeaderBoardEMapper,
      LeagueSettingMemberEMapper leagueSettingMemberEMapper,
      LeaderboardItemEMapper leaderboardItemEMapper, LeagueInfoEMapper leagueInfoEMapper,
      Gson gson) {
    return new LeagueDataSourceImpl(dataStoreManagerImpl, leagueService, privateLeagueEMapper, publicLeagueEMapper, store, ioDispatcher, publicLeaderBoardEMapper, privateLeaderBoardEMapper, leagueSettingMemberEMapper, leaderboardItemEMapper, leagueInfoEMapper, gson);
  }
}
