/*
 * Supplies DataStoreManagerImpl objects to a Dagger graph from an application Context provider and
 * a Gson provider. create stores both providers; get reads one value from each on every call and
 * passes them to newInstance, the only place the constructor is called.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.pref;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataStoreManagerImpl_Factory implements Factory<DataStoreManagerImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public DataStoreManagerImpl_Factory(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataStoreManagerImpl get() {
    // Nothing is cached here: each get builds a new manager, so any sharing comes from how the
    // graph scopes this factory or its providers.
    return newInstance(appContextProvider.get(), gsonProvider.get());
  }

  public static DataStoreManagerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    return new DataStoreManagerImpl_Factory(appContextProvider, gsonProvider);
  }

  public static DataStoreManagerImpl newInstance(Context appContext, Gson gson) {
    return new DataStoreManagerImpl(appContext, gson);
  }
}
