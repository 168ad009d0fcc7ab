/*
 * Builds InMemoryStoreImpl objects for a Dagger object graph from six providers. These are a
 * preference manager, cache data sources for config, translations, constraints and composition,
 * and a network status tracker. The providers are stored untouched; each get() asks all six for a
 * value in constructor order and passes them through newInstance() to the InMemoryStoreImpl
 * constructor. No instance is kept, so repeated get() calls construct separate InMemoryStoreImpl
 * objects.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource;

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.cache.CompositionCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConfigCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConstraintsCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.TranslationsCacheDataSource;
import com.bradara.gaminghub.uclfantasy.framework.utilities.NetworkStatusTracker;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InMemoryStoreImpl_Factory implements Factory<InMemoryStoreImpl> {
  // The six final provider fields are set only in the constructor, in the same order as the
  // InMemoryStoreImpl constructor parameters that get() fills by position.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ConfigCacheDataSource> configCacheDataSourceProvider;

  private final Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider;

  private final Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider;

  private final Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider;

  // The network status tracker comes from the utilities package rather than the cache data
  // sources, but it is fetched and forwarded exactly like them.
  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  // Stores the providers without invoking them, so the cache sources and tracker are not created
  // until get() is called.
  public InMemoryStoreImpl_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
      Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider,
      Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.configCacheDataSourceProvider = configCacheDataSourceProvider;
    this.translationsCacheDataSourceProvider = translationsCacheDataSourceProvider;
    this.constraintsCacheDataSourceProvider = constraintsCacheDataSourceProvider;
    this.compositionCacheDataSourceProvider = compositionCacheDataSourceProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }

  @Override
  public InMemoryStoreImpl get() {
    // For example, the second call goes to the config cache and the sixth to the network tracker.
    // A throwing provider stops the sequence, so the providers after it are never asked.
    return newInstance(preferenceManagerProvider.get(), configCacheDataSourceProvider.get(), translationsCacheDataSourceProvider.get(), constraintsCacheDataSourceProvider.get(), compositionCacheDataSourceProvider.get(), networkStatusTrackerProvider.get());
  }

  // Static equivalent of the constructor taking the same six providers.
  public static InMemoryStoreImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
      Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider,
      Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    return new InMemoryStoreImpl_Factory(preferenceManagerProvider, configCacheDataSourceProvider, translationsCacheDataSourceProvider, constraintsCacheDataSourceProvider, compositionCacheDataSourceProvider, networkStatusTrackerProvider);
  }

  // Builds InMemoryStoreImpl directly from concrete dependencies. All six parameter types differ,
  // so misordered arguments fail to compile unless one type is a subtype of another.
  public static InMemoryStoreImpl newInstance(PreferenceManager preferenceManager,
      ConfigCacheDataSource configCacheDataSource,
      TranslationsCacheDataSource translationsCacheDataSource,
      ConstraintsCacheDataSource constraintsCacheDataSource,
      CompositionCacheDataSource compositionCacheDataSource,
      NetworkStatusTracker networkStatusTracker) {
    return new InMemoryStoreImpl(preferenceManager, configCacheDataSource, translationsCacheDataSource, constraintsCacheDataSource, compositionCacheDataSource, networkStatusTracker);
  }
}
