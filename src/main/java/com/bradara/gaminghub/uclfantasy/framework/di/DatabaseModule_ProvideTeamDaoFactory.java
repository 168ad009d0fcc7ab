/*
 * Provides the TeamDao from the FantasyDatabase. The database is resolved from its provider on
 * every call to get and then handed to the static provideTeamDao. That method asks
 * DatabaseModule.INSTANCE for the DAO and passes it to Preconditions.c before returning it.
 * Nothing is stored apart from the provider itself.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TeamDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTeamDaoFactory implements Factory<TeamDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvideTeamDaoFactory(Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public TeamDao get() {
    return provideTeamDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTeamDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideTeamDaoFactory(fantasyDatabaseProvider);
  }

  /**
   * Static so the graph can call it with a database already in hand.
   */
  public static TeamDao provideTeamDao(FantasyDatabase fantasyDatabase) {
    TeamDao dao = DatabaseModule.INSTANCE.provideTeamDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
