/*
 * Supplies a ConstraintsDao to the graph through provideConstraintDao. The type name is plural and
 * the method name is singular, so search for both spellings when tracing it in DatabaseModule. get
 * fetches the database from its provider each time and delegates to the static method. That method
 * takes the DAO from DatabaseModule.INSTANCE and passes it to Preconditions.c before returning it.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConstraintsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideConstraintDaoFactory implements Factory<ConstraintsDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvideConstraintDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public ConstraintsDao get() {
    return provideConstraintDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideConstraintDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideConstraintDaoFactory(fantasyDatabaseProvider);
  }

  /**
   * Callable without a factory instance when a FantasyDatabase is already available.
   */
  public static ConstraintsDao provideConstraintDao(FantasyDatabase fantasyDatabase) {
    ConstraintsDao dao = DatabaseModule.INSTANCE.provideConstraintDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
