/*
 * Builds TeamDataSourceImpl objects from a TeamService, a TeamDao, a TeamEntityMapper, a Store and
 * a CoroutineDispatcher, each reached through a Provider stored at construction. Nothing is
 * resolved until get(), which asks every provider once per call and passes the results through
 * newInstance to the TeamDataSourceImpl constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TeamDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.TeamEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.TeamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamDataSourceImpl_Factory implements Factory<TeamDataSourceImpl> {
  private final Provider<TeamService> teamServiceProvider;

  /**
   * Supplies the cache DAO alongside the network TeamService, so a TeamDataSourceImpl receives
   * both a remote and a local source.
   */
  private final Provider<TeamDao> teamDaoProvider;

  private final Provider<TeamEntityMapper> teamEntityMapperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TeamDataSourceImpl_Factory(Provider<TeamService> teamServiceProvider,
      Provider<TeamDao> teamDaoProvider, Provider<TeamEntityMapper> teamEntityMapperProvider,
      Provider<Store> storeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.teamServiceProvider = teamServiceProvider;
    this.teamDaoProvider = teamDaoProvider;
    this.teamEntityMapperProvider = teamEntityMapperProvider;
    this.storeProvider = storeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TeamDataSourceImpl get() {
    // Evaluates the five providers left to right, yielding a fresh TeamDataSourceImpl every call;
    // any reuse of the dependencies comes from the providers, not from this factory.
    return newInstance(teamServiceProvider.get(), teamDaoProvider.get(), teamEntityMapperProvider.get(), storeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory each time, holding the five providers exactly as given.
   */
  public static TeamDataSourceImpl_Factory create(Provider<TeamService> teamServiceProvider,
      Provider<TeamDao> teamDaoProvider, Provider<TeamEntityMapper> teamEntityMapperProvider,
      Provider<Store> storeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TeamDataSourceImpl_Factory(teamServiceProvider, teamDaoProvider, teamEntityMapperProvider, storeProvider, ioDispatcherProvider);
  }

  /**
   * Forwards its five arguments unchanged and in this order to the TeamDataSourceImpl constructor;
   * get() relies on this order matching its own argument list.
   */
  public static TeamDataSourceImpl newInstance(TeamService teamService, TeamDao teamDao,
      TeamEntityMapper teamEntityMapper, Store store, CoroutineDispatcher ioDispatcher) {
    return new TeamDataSourceImpl(teamService, teamDao, teamEntityMapper, store, ioDispatcher);
  }
}
