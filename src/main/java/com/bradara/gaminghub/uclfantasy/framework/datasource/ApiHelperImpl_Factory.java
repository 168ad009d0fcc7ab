/*
 * Builds ApiHelperImpl objects for a Dagger object graph from eight providers: a feed service,
 * five entity mappers, a coroutine dispatcher and an Android Context. create() or the constructor
 * stores the providers without calling them. Each get() then asks every provider for a value and
 * hands the results to newInstance(), which calls the ApiHelperImpl constructor. The factory keeps
 * no built instance, so every get() call constructs a new ApiHelperImpl.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource;

import android.content.Context;

import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.CompositionEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.ConfigEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.FixtureEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.PlayerEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiHelperImpl_Factory implements Factory<ApiHelperImpl> {
  // Each provider field is final and set only in the constructor, and the fields follow the same
  // order as the ApiHelperImpl constructor parameters that get() fills positionally.
  private final Provider<FeedService> feedServiceProvider;

  private final Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider;

  private final Provider<ConfigEntityMapper> configEntityMapperProvider;

  private final Provider<CompositionEntityMapper> compositionEntityMapperProvider;

  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  private final Provider<PlayerEntityMapper> playerEntityMapperProvider;

  // Which dispatcher arrives here depends entirely on the binding that supplies this provider; the
  // factory only passes it through as a CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  // Stores the providers without calling get() on them, so no dependency is created until this
  // factory's own get() runs.
  public ApiHelperImpl_Factory(Provider<FeedService> feedServiceProvider,
      Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider,
      Provider<ConfigEntityMapper> configEntityMapperProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.constraintsEntityMapperProvider = constraintsEntityMapperProvider;
    this.configEntityMapperProvider = configEntityMapperProvider;
    this.compositionEntityMapperProvider = compositionEntityMapperProvider;
    this.fixtureEntityMapperProvider = fixtureEntityMapperProvider;
    this.playerEntityMapperProvider = playerEntityMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiHelperImpl get() {
    // Providers are asked left to right in constructor order, so if one of them throws, the
    // providers after it are never called and no ApiHelperImpl is built.
    return newInstance(feedServiceProvider.get(), constraintsEntityMapperProvider.get(), configEntityMapperProvider.get(), compositionEntityMapperProvider.get(), fixtureEntityMapperProvider.get(), playerEntityMapperProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  // Static equivalent of the constructor, returning a factory that holds the same eight providers.
  public static ApiHelperImpl_Factory create(Provider<FeedService> feedServiceProvider,
      Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider,
      Provider<ConfigEntityMapper> configEntityMapperProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new ApiHelperImpl_Factory(feedServiceProvider, constraintsEntityMapperProvider, configEntityMapperProvider, compositionEntityMapperProvider, fixtureEntityMapperProvider, playerEntityMapperProvider, ioDispatcherProvider, contextProvider);
  }

  // Takes already-built dependencies instead of providers, so a caller holding concrete objects
  // can construct ApiHelperImpl without a Provider. All eight parameter types differ, so swapping
  // two arguments fails to compile unless one type is a subtype of another.
  public static ApiHelperImpl newInstance(FeedService feedService,
      ConstraintsEntityMapper constraintsEntityMapper, ConfigEntityMapper configEntityMapper,
      CompositionEntityMapper compositionEntityMapper, FixtureEntityMapper fixtureEntityMapper,
      PlayerEntityMapper playerEntityMapper, CoroutineDispatcher ioDispatcher, Context context) {
    return new ApiHelperImpl(feedService, constraintsEntityMapper, configEntityMapper, compositionEntityMapper, fixtureEntityMapper, playerEntityMapper, ioDispatcher, context);
  }
}
