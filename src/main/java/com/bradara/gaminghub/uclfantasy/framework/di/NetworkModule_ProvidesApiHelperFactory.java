/*
 * Builds an ApiHelper from a FeedService, five entity mappers, a coroutine dispatcher and an
 * Android Context by delegating to NetworkModule's shared INSTANCE. The graph supplies eight
 * providers through create or the constructor. Each get() resolves all eight and passes the
 * results to providesApiHelper, which forwards them to the module and rejects a null return. The
 * eight values keep one fixed order across the constructor, create, get and providesApiHelper, and
 * that order matches the module method's parameters.
 */
package com.bradara.gaminghub.uclfantasy.framework.di;

import android.content.Context;

import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.CompositionEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.ConfigEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.FixtureEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.PlayerEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesApiHelperFactory implements Factory<ApiHelper> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() is called.
   */
  private final Provider<FeedService> feedServiceProvider;

  private final Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider;

  private final Provider<ConfigEntityMapper> configEntityMapperProvider;

  private final Provider<CompositionEntityMapper> compositionEntityMapperProvider;

  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  private final Provider<PlayerEntityMapper> playerEntityMapperProvider;

  /**
   * Supplies the dispatcher handed to the module as its ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; none of them is called here, so building the factory does not build
   * any dependency.
   */
  public NetworkModule_ProvidesApiHelperFactory(Provider<FeedService> feedServiceProvider,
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
  public ApiHelper get() {
    // Java evaluates the arguments left to right, so FeedService is requested first and Context
    // last. Each call resolves all eight afresh and invokes the module again; this factory itself
    // caches nothing.
    return providesApiHelper(feedServiceProvider.get(), constraintsEntityMapperProvider.get(), configEntityMapperProvider.get(), compositionEntityMapperProvider.get(), fixtureEntityMapperProvider.get(), playerEntityMapperProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers without resolving any of them.
   */
  public static NetworkModule_ProvidesApiHelperFactory create(
      Provider<FeedService> feedServiceProvider,
      Provider<ConstraintsEntityMapper> constraintsEntityMapperProvider,
      Provider<ConfigEntityMapper> configEntityMapperProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesApiHelperFactory(feedServiceProvider, constraintsEntityMapperProvider, configEntityMapperProvider, compositionEntityMapperProvider, fixtureEntityMapperProvider, playerEntityMapperProvider, ioDispatcherProvider, contextProvider);
  }

  public static ApiHelper providesApiHelper(FeedService feedService,
      ConstraintsEntityMapper constraintsEntityMapper, ConfigEntityMapper configEntityMapper,
      CompositionEntityMapper compositionEntityMapper, FixtureEntityMapper fixtureEntityMapper,
      PlayerEntityMapper playerEntityMapper, CoroutineDispatcher ioDispatcher, Context context) {
    // Passes the eight values straight through; checkNotNullFromProvides throws a
    // NullPointerException if the module returns null, so a missing ApiHelper fails here rather
    // than later in a consumer.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesApiHelper(feedService, constraintsEntityMapper, configEntityMapper, compositionEntityMapper, fixtureEntityMapper, playerEntityMapper, ioDispatcher, context));
  }
}
