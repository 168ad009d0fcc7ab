/*
 * Builds PlayerEntityMapper objects for a Dagger graph from three providers: a
 * VsMatchEntityMapper, a DataStoreManagerImpl and a Store. create wraps the providers in a new
 * factory; get draws one value from each on every call and passes them to newInstance, which is
 * the only caller of the constructor. Because providers are held rather than values, nothing is
 * resolved until get runs.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl;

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
public final class PlayerEntityMapper_Factory implements Factory<PlayerEntityMapper> {
  private final Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider;

  private final Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;

  private final Provider<Store> storeProvider;

  public PlayerEntityMapper_Factory(Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider,
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider, Provider<Store> storeProvider) {
    this.vsMatchEntityMapperProvider = vsMatchEntityMapperProvider;
    this.dataStoreManagerImplProvider = dataStoreManagerImplProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PlayerEntityMapper get() {
    // Values are drawn in constructor order, match mapper first, then data store manager, then
    // store; if any provider throws, no mapper is built.
    return newInstance(vsMatchEntityMapperProvider.get(), dataStoreManagerImplProvider.get(), storeProvider.get());
  }

  // Unlike the no-argument mapper factories, this creates a new factory on each call.
  public static PlayerEntityMapper_Factory create(
      Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider,
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider, Provider<Store> storeProvider) {
    return new PlayerEntityMapper_Factory(vsMatchEntityMapperProvider, dataStoreManagerImplProvider, storeProvider);
  }

  public static PlayerEntityMapper newInstance(VsMatchEntityMapper vsMatchEntityMapper,
      DataStoreManagerImpl dataStoreManagerImpl, Store store) {
    return new PlayerEntityMapper(vsMatchEntityMapper, dataStoreManagerImpl, store);
  }
}
