/*
 * Assembles CardNetworkDataSourceImpl objects from six dependencies: two network services
 * (FeedService and GamePlayService), a CoroutineDispatcher, an EndpointManager and two card
 * mappers, one for feature card config and one for card detail. The factory holds a Provider for
 * each and resolves them only when get() is called, so constructing the factory has no side
 * effects on the dependency graph. get() and the static newInstance share one construction path;
 * newInstance is also usable on its own when the six objects are already at hand.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network;

import com.bradara.gaminghub.uclfantasy.business.EndpointManager;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config.FeatureCardConfigEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.detail.CardDetailEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.GamePlayService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardNetworkDataSourceImpl_Factory implements Factory<CardNetworkDataSourceImpl> {
  /**
   * Each field is final and set once in the constructor, so a factory always draws from the same
   * providers for its whole life.
   */
  private final Provider<FeedService> feedServiceProvider;

  private final Provider<GamePlayService> gamePlayServiceProvider;

  private final Provider<FeatureCardConfigEntityMapper> featureCardConfigEntityMapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private final Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider;

  /**
   * Stores the providers as given; a null provider is not rejected here and only fails with a
   * NullPointerException once get() calls it.
   */
  public CardNetworkDataSourceImpl_Factory(Provider<FeedService> feedServiceProvider,
      Provider<GamePlayService> gamePlayServiceProvider,
      Provider<FeatureCardConfigEntityMapper> featureCardConfigEntityMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.gamePlayServiceProvider = gamePlayServiceProvider;
    this.featureCardConfigEntityMapperProvider = featureCardConfigEntityMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.cardDetailEntityMapperProvider = cardDetailEntityMapperProvider;
  }

  @Override
  public CardNetworkDataSourceImpl get() {
    // Resolves all six providers on every call, left to right in field order, then delegates to
    // newInstance; two calls therefore give two distinct data source objects even when the
    // providers return the same dependencies.
    return newInstance(feedServiceProvider.get(), gamePlayServiceProvider.get(), featureCardConfigEntityMapperProvider.get(), ioDispatcherProvider.get(), endpointManagerProvider.get(), cardDetailEntityMapperProvider.get());
  }

  /**
   * Plain static wrapper over the constructor, returning a new factory per call rather than a
   * shared one.
   */
  public static CardNetworkDataSourceImpl_Factory create(
      Provider<FeedService> feedServiceProvider,
      Provider<GamePlayService> gamePlayServiceProvider,
      Provider<FeatureCardConfigEntityMapper> featureCardConfigEntityMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<CardDetailEntityMapper> cardDetailEntityMapperProvider) {
    return new CardNetworkDataSourceImpl_Factory(feedServiceProvider, gamePlayServiceProvider, featureCardConfigEntityMapperProvider, ioDispatcherProvider, endpointManagerProvider, cardDetailEntityMapperProvider);
  }

  /**
   * Parameter order here mirrors the order get() passes values, and both follow the
   * CardNetworkDataSourceImpl constructor; reordering one without the others would hand
   * dependencies to the wrong slots or stop compiling.
   */
  public static CardNetworkDataSourceImpl newInstance(FeedService feedService,
      GamePlayService gamePlayService, FeatureCardConfigEntityMapper featureCardConfigEntityMapper,
      CoroutineDispatcher ioDispatcher, EndpointManager endpointManager,
      CardDetailEntityMapper cardDetailEntityMapper) {
    return new CardNetworkDataSourceImpl(feedService, gamePlayService, featureCardConfigEntityMapper, ioDispatcher, endpointManager, cardDetailEntityMapper);
  }
}
