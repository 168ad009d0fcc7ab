/*
 * Dagger factory for LeagueRepository with a single dependency. create and the constructor just
 * store the LeagueDataSource provider, and each get call asks it for a value and passes it to
 * newInstance.
 */
package com.bradara.gaminghub.uclfantasy.business.data.repository;

import com.bradara.gaminghub.uclfantasy.business.data.source.LeagueDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LeagueRepository_Factory implements Factory<LeagueRepository> {
  private final Provider<LeagueDataSource> leagueDataSourceProvider;

  public LeagueRepository_Factory(Provider<LeagueDataSource> leagueDataSourceProvider) {
    this.leagueDataSourceProvider = leagueDataSourceProvider;
  }

  @Override
  public LeagueRepository get() {
    // The data source is requested on every get call, not once when the factory is built.
    return newInstance(leagueDataSourceProvider.get());
  }

  public static LeagueRepository_Factory create(
      Provider<LeagueDataSource> leagueDataSourceProvider) {
    return new LeagueRepository_Factory(leagueDataSourceProvider);
  }

  public static LeagueRepository newInstance(LeagueDataSource leagueDataSource) {
    return new LeagueRepository(leagueDataSource);
  }
}
