/*
 * Builds GamerCardEntityMapper objects for Dagger from five dependencies: three other mappers, a
 * PreferenceManager and a Store. The factory keeps one Provider per dependency. Each get() asks
 * every provider for a value and passes the results to newInstance(), which calls the mapper's
 * constructor. Unlike the no-argument factories, create() returns a new factory each time, because
 * each factory carries its own providers.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GamerCardEntityMapper_Factory implements Factory<GamerCardEntityMapper> {
  // The providers are stored unresolved, so dependencies are fetched on each get() call. The
  // supplied providers decide whether those values are shared or new.
  private final Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider;

  private final Provider<GamerCardLeagueEMapper> gamerCardLeagueEMapperProvider;

  private final Provider<MDPointsEMapper> mdPointsEMapperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public GamerCardEntityMapper_Factory(
      Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider,
      Provider<GamerCardLeagueEMapper> gamerCardLeagueEMapperProvider,
      Provider<MDPointsEMapper> mdPointsEMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.playerDetailEntityMapperProvider = playerDetailEntityMapperProvider;
    this.gamerCardLeagueEMapperProvider = gamerCardLeagueEMapperProvider;
    this.mdPointsEMapperProvider = mdPointsEMapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GamerCardEntityMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in the same order as
    // the constructor parameters.
    return newInstance(playerDetailEntityMapperProvider.get(), gamerCardLeagueEMapperProvider.get(), mdPointsEMapperProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static GamerCardEntityMapper_Factory create(
      Provider<PlayerDetailEntityMapper> playerDetailEntityMapperProvider,
      Provider<GamerCardLeagueEMapper> gamerCardLeagueEMapperProvider,
      Provider<MDPointsEMapper> mdPointsEMapperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new GamerCardEntityMapper_Factory(playerDetailEntityMapperProvider, gamerCardLeagueEMapperProvider, mdPointsEMapperProvider, preferenceManagerProvider, storeProvider);
  }

  // Lets callers pass ready-made dependencies directly and bypass the providers. The argument
  // order must match GamerCardEntityMapper's constructor.
  public static GamerCardEntityMapper newInstance(PlayerDetailEntityMapper playerDetailEntityMapper,
      GamerCardLeagueEMapper gamerCardLeagueEMapper, MDPointsEMapper mdPointsEMapper,
      PreferenceManager preferenceManager, Store store) {
    return new GamerCardEntityMapper(playerDetailEntityMapper, gamerCardLeagueEMapper, mdPointsEMapper, preferenceManager, store);
  }
}
