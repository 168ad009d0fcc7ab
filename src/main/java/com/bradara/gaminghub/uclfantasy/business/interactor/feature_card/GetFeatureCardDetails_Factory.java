/*
 * Assembles a GetFeatureCardDetails from six dependencies through Dagger's Factory contract: card
 * and feed repositories, preferences, an API helper, a fixture data source and an endpoint
 * manager. Providers are captured at construction and left untouched until get(), so creating the
 * factory builds none of the dependencies. get() pulls one value from each provider and forwards
 * them to newInstance, whose parameter order mirrors the GetFeatureCardDetails constructor.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.feature_card;

import com.bradara.gaminghub.uclfantasy.business.EndpointManager;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.repository.CardRepository;
import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository;
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper;
import com.bradara.gaminghub.uclfantasy.business.data.source.FixtureDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFeatureCardDetails_Factory implements Factory<GetFeatureCardDetails> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<FixtureDataSource> fixtureDataSourceProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  /**
   * Stores the providers without calling them. A null provider is accepted here and only surfaces
   * as a NullPointerException when get() dereferences it.
   */
  public GetFeatureCardDetails_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.fixtureDataSourceProvider = fixtureDataSourceProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  /**
   * Providers are queried in the order card repository, feed repository, preferences, API helper,
   * fixture data source, endpoint manager. Any side effects of resolving them therefore happen in
   * that order on every call.
   */
  @Override
  public GetFeatureCardDetails get() {
    return newInstance(cardRepositoryProvider.get(), feedRepositoryProvider.get(), preferenceManagerProvider.get(), apiHelperProvider.get(), fixtureDataSourceProvider.get(), endpointManagerProvider.get());
  }

  public static GetFeatureCardDetails_Factory create(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<FixtureDataSource> fixtureDataSourceProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    return new GetFeatureCardDetails_Factory(cardRepositoryProvider, feedRepositoryProvider, preferenceManagerProvider, apiHelperProvider, fixtureDataSourceProvider, endpointManagerProvider);
  }

  /**
   * Lets a caller build the use case from concrete objects. The argument positions must stay
   * aligned with the GetFeatureCardDetails constructor.
   */
  public static GetFeatureCardDetails newInstance(CardRepository cardRepository,
      FeedRepository feedRepository, PreferenceManager preferenceManager, ApiHelper apiHelper,
      FixtureDataSource fixtureDataSource, EndpointManager endpointManager) {
    return new GetFeatureCardDetails(cardRepository, feedRepository, preferenceManager, apiHelper, fixtureDataSource, endpointManager);
  }
}
