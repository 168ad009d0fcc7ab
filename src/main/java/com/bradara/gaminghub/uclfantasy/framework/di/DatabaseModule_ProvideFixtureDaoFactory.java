/*
 * Makes the FixtureDao reachable through the graph. The database provider is resolved on each call
 * to get, and the database is passed to the static provideFixtureDao. That method asks
 * DatabaseModule.INSTANCE for the DAO and passes it to Preconditions.c before returning it. This
 * class keeps no DAO of its own.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.FixtureDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideFixtureDaoFactory implements Factory<FixtureDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvideFixtureDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public FixtureDao get() {
    return provideFixtureDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFixtureDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideFixtureDaoFactory(fantasyDatabaseProvider);
  }

  /**
   * Lets callers that already hold a FantasyDatabase get the DAO without building a factory.
   */
  public static FixtureDao provideFixtureDao(FantasyDatabase fantasyDatabase) {
    FixtureDao dao = DatabaseModule.INSTANCE.provideFixtureDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
