/*
 * Supplies a LeagueService by giving a Retrofit from its provider to the shared NetworkModule
 * INSTANCE and rejecting a null result.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.LeagueService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesLeagueServiceFactory implements Factory<LeagueService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesLeagueServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeagueService get() {
    // Resolves the Retrofit on each call and invokes the module again, with no caching in this
    // factory.
    return providesLeagueService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesLeagueServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesLeagueServiceFactory(retrofitProvider);
  }

  public static LeagueService providesLeagueService(Retrofit retrofit) {
    // Skips the provider when the caller supplies the Retrofit; a null service from the module
    // throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesLeagueService(retrofit));
  }
}
