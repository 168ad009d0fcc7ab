/*
 * Exposes the TranslationDao from the FantasyDatabase to the graph. get resolves the database
 * provider each time and calls the static provideTranslationDao. That method gets the DAO from
 * DatabaseModule.INSTANCE and passes it to Preconditions.c before returning it. Whether callers
 * share a DAO depends on the module and on the database provider's scope, not on this class.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TranslationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTranslationDaoFactory implements Factory<TranslationDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvideTranslationDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public TranslationDao get() {
    return provideTranslationDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTranslationDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideTranslationDaoFactory(fantasyDatabaseProvider);
  }

  /**
   * Usable directly by code that already holds the database, with no factory instance.
   */
  public static TranslationDao provideTranslationDao(FantasyDatabase fantasyDatabase) {
    TranslationDao dao = DatabaseModule.INSTANCE.provideTranslationDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
