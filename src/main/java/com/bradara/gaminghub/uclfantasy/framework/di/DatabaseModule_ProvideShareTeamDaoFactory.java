/*
 * Supplies a ShareTeamDataDao through provideShareTeamDao. The method name drops the word Data
 * that the type carries, so keep both names in mind when matching factory to module. get resolves
 * the database provider on each call and delegates to the static method. That method takes the DAO
 * from DatabaseModule.INSTANCE and passes it to Preconditions.c before returning it.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideShareTeamDaoFactory implements Factory<ShareTeamDataDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  public DatabaseModule_ProvideShareTeamDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public ShareTeamDataDao get() {
    return provideShareTeamDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideShareTeamDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideShareTeamDaoFactory(fantasyDatabaseProvider);
  }

  /**
   * Needs no factory instance, only a FantasyDatabase.
   */
  public static ShareTeamDataDao provideShareTeamDao(FantasyDatabase fantasyDatabase) {
    ShareTeamDataDao dao = DatabaseModule.INSTANCE.provideShareTeamDao(fantasyDatabase);
    Preconditions.c(dao);
    return dao;
  }
}
