/*
 * Supplies ResponseInterceptor instances built from a PreferenceManager and a Gson, each drawn
 * from its own provider. create wraps the two providers once, and get delegates to newInstance,
 * which passes the manager first and the Gson second to the constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor;

import com.google.gson.Gson;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResponseInterceptor_Factory implements Factory<ResponseInterceptor> {
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ResponseInterceptor_Factory(Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<Gson> gsonProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves both providers again and returns a new interceptor, so this class keeps no
   * instance of its own.
   */
  @Override
  public ResponseInterceptor get() {
    return newInstance(dataStoreManagerProvider.get(), gsonProvider.get());
  }

  public static ResponseInterceptor_Factory create(
      Provider<PreferenceManager> dataStoreManagerProvider, Provider<Gson> gsonProvider) {
    return new ResponseInterceptor_Factory(dataStoreManagerProvider, gsonProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand.
   */
  public static ResponseInterceptor newInstance(PreferenceManager dataStoreManager, Gson gson) {
    return new ResponseInterceptor(dataStoreManager, gson);
  }
}
