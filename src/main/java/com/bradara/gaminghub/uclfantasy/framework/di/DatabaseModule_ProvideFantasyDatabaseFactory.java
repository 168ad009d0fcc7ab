/*
 * Builds the FantasyDatabase from an Android Context and a Gson, both resolved from providers when
 * get runs. It delegates to DatabaseModule.INSTANCE.provideFantasyDatabase and passes the result
 * to Preconditions.c before returning it. The DAO factories beside this one take a
 * Provider<FantasyDatabase>, so whether they share one database depends on the scope the graph
 * gives that provider.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import android.content.Context;

import com.google.gson.Gson;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.FantasyDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideFantasyDatabaseFactory implements Factory<FantasyDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DatabaseModule_ProvideFantasyDatabaseFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * This class caches nothing, so each call reaches the module again with freshly resolved context
   * and Gson.
   */
  @Override
  public FantasyDatabase get() {
    return provideFantasyDatabase(contextProvider.get(), gsonProvider.get());
  }

  public static DatabaseModule_ProvideFantasyDatabaseFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DatabaseModule_ProvideFantasyDatabaseFactory(contextProvider, gsonProvider);
  }

  public static FantasyDatabase provideFantasyDatabase(Context context, Gson gson) {
    FantasyDatabase database = DatabaseModule.INSTANCE.provideFantasyDatabase(context, gson);
    Preconditions.c(database);
    return database;
  }
}
