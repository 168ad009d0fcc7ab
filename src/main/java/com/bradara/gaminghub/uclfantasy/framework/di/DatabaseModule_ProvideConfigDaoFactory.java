/*
 * Hands the graph a ConfigDao taken from the FantasyDatabase. Only the database provider is
 * stored, and get resolves it on every call before passing the database to the static
 * provideConfigDao. That method gets the DAO from DatabaseModule.INSTANCE and passes it to
 * Preconditions.c before returning it. As a result, get and a direct call to the static method go
 * through the same steps.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConfigDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvideConfigDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public ConfigDao get() {
    return provideConfigDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideConfigDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(fantasyDatabaseProvider);
  }

  public static ConfigDao provideConfigDao(FantasyDatabase fantasyDatabase) {
    ConfigDao dao = DatabaseModule.INSTANCE.provideConfigDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
