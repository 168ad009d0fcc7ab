/*
 * Builds MVIFeatureCardViewModel objects for Dagger from seven providers. These are two feature
 * card use cases, a preference manager, a Track, an endpoint busting use case, an endpoint manager
 * and a mixed repository. The constructor or create stores the providers. Each get call reads
 * every provider and hands the seven values, in constructor order, to newInstance, which calls the
 * view model constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card;

import com.bradara.gaminghub.uclfantasy.business.EndpointManager;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.repository.MixedRepository;
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track;
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.GetCardConfigAndTranslations;
import com.bradara.gaminghub.uclfantasy.business.interactor.feature_card.GetFeatureCardDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is applied here, so every get call yields a new view model. Any sharing of its
 * dependencies comes from their own bindings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVIFeatureCardViewModel_Factory implements Factory<MVIFeatureCardViewModel> {
  /**
   * Each provider is kept unresolved until get runs, so no dependency is created before a view
   * model is requested.
   */
  private final Provider<GetCardConfigAndTranslations> getCardConfigAndTranslationsProvider;

  private final Provider<GetFeatureCardDetails> getFeatureCardDetailsProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<BustEndpointUseCase> bustEndpointUseCaseProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private final Provider<MixedRepository> mixedRepositoryProvider;

  /**
   * The seven parameter types are distinct, so each provider has exactly one valid position. The
   * order here mirrors newInstance and the view model constructor.
   */
  public MVIFeatureCardViewModel_Factory(
      Provider<GetCardConfigAndTranslations> getCardConfigAndTranslationsProvider,
      Provider<GetFeatureCardDetails> getFeatureCardDetailsProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<MixedRepository> mixedRepositoryProvider) {
    this.getCardConfigAndTranslationsProvider = getCardConfigAndTranslationsProvider;
    this.getFeatureCardDetailsProvider = getFeatureCardDetailsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.bustEndpointUseCaseProvider = bustEndpointUseCaseProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.mixedRepositoryProvider = mixedRepositoryProvider;
  }

  @Override
  public MVIFeatureCardViewModel get() {
    // The providers are called left to right. An exception from one stops the remaining calls, and
    // no view model is returned.
    return newInstance(getCardConfigAndTranslationsProvider.get(), getFeatureCardDetailsProvider.get(), preferenceManagerProvider.get(), trackProvider.get(), bustEndpointUseCaseProvider.get(), endpointManagerProvider.get(), mixedRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, because this factory holds its own set of providers and
   * cannot be one shared instance like the no-argument factories.
   */
  public static MVIFeatureCardViewModel_Factory create(
      Provider<GetCardConfigAndTranslations> getCardConfigAndTranslationsProvider,
      Provider<GetFeatureCardDetails> getFeatureCardDetailsProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<MixedRepository> mixedRepositoryProvider) {
    return new MVIFeatureCardViewModel_Factory(getCardConfigAndTranslationsProvider, getFeatureCardDetailsProvider, preferenceManagerProvider, trackProvider, bustEndpointUseCaseProvider, endpointManagerProvider, mixedRepositoryProvider);
  }

  /**
   * Callers that already hold all seven dependencies can construct the view model here directly.
   * The method adds no checks and forwards the arguments in constructor order.
   */
  public static MVIFeatureCardViewModel newInstance(
      GetCardConfigAndTranslations getCardConfigAndTranslations,
      GetFeatureCardDetails getFeatureCardDetails, PreferenceManager preferenceManager,
      Track track, BustEndpointUseCase bustEndpointUseCase, EndpointManager endpointManager,
      MixedRepository mixedRepository) {
    return new MVIFeatureCardViewModel(getCardConfigAndTranslations, getFeatureCardDetails, preferenceManager, track, bustEndpointUseCase, endpointManager, mixedRepository);
  }
}
