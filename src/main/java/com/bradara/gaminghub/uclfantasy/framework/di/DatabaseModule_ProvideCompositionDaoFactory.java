/*
 * Exposes the CompositionDao held by the FantasyDatabase to the Dagger graph. get resolves the
 * database provider on each call and passes the database to provideCompositionDao. That method
 * asks the DatabaseModule singleton for the DAO, passes it to Preconditions.c and returns it.
 * Whether the database or the DAO is shared is decided by the provider and the module, not here.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.CompositionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideCompositionDaoFactory implements Factory<CompositionDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvideCompositionDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public CompositionDao get() {
    return provideCompositionDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCompositionDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideCompositionDaoFactory(fantasyDatabaseProvider);
  }

  /**
   * Static, so the graph can call it directly with a database it already holds and skip the
   * provider.
   */
  public static CompositionDao provideCompositionDao(FantasyDatabase fantasyDatabase) {
    CompositionDao dao = DatabaseModule.INSTANCE.provideCompositionDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
