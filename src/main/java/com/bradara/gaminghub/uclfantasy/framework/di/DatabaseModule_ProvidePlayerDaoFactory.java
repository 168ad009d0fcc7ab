/*
 * Supplies the PlayerDao from the FantasyDatabase. create wraps the database provider, and get
 * resolves that provider each time and calls the static providePlayerDao. That method obtains the
 * DAO through DatabaseModule.INSTANCE and runs it through Preconditions.c before returning it.
 * Sharing of the DAO is left to the module and to the scope of the database provider.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.PlayerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidePlayerDaoFactory implements Factory<PlayerDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvidePlayerDaoFactory(Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public PlayerDao get() {
    return providePlayerDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePlayerDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvidePlayerDaoFactory(fantasyDatabaseProvider);
  }

  /**
   * Static entry point, so the graph can skip the provider when it already has the database.
   */
  public static PlayerDao providePlayerDao(FantasyDatabase fantasyDatabase) {
    PlayerDao dao = DatabaseModule.INSTANCE.providePlayerDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
