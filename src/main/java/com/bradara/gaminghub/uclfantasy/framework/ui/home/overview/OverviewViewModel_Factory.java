/*
 * Dagger factory that builds OverviewViewModel. The constructor stores five providers, and get()
 * resolves them and passes the values to newInstance, which calls the view model's constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetKebabMenuDataUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.league.ReActivateLeague;
import com.bradara.gaminghub.uclfantasy.business.interactor.overview.GetOverviewCardsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  private final Provider<ReActivateLeague> reActivateLeagueProvider;

  private final Provider<GetOverviewCardsUseCase> getOverviewCardsUseCaseProvider;

  private final Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public OverviewViewModel_Factory(Provider<ReActivateLeague> reActivateLeagueProvider,
      Provider<GetOverviewCardsUseCase> getOverviewCardsUseCaseProvider,
      Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.reActivateLeagueProvider = reActivateLeagueProvider;
    this.getOverviewCardsUseCaseProvider = getOverviewCardsUseCaseProvider;
    this.getKebabMenuDataUseCaseProvider = getKebabMenuDataUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Resolves all five providers on each call, so every call builds a separate view model; how long
   * that view model lives is managed by whoever calls get().
   */
  @Override
  public OverviewViewModel get() {
    return newInstance(reActivateLeagueProvider.get(), getOverviewCardsUseCaseProvider.get(), getKebabMenuDataUseCaseProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  /**
   * Only wraps the providers; none are resolved until get() runs.
   */
  public static OverviewViewModel_Factory create(
      Provider<ReActivateLeague> reActivateLeagueProvider,
      Provider<GetOverviewCardsUseCase> getOverviewCardsUseCaseProvider,
      Provider<GetKebabMenuDataUseCase> getKebabMenuDataUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new OverviewViewModel_Factory(reActivateLeagueProvider, getOverviewCardsUseCaseProvider, getKebabMenuDataUseCaseProvider, preferenceManagerProvider, storeProvider);
  }

  /**
   * The arguments go straight to the OverviewViewModel constructor in this order, so they must
   * keep matching its parameter list. Code can also call this to build the view model with its own
   * dependencies instead of providers.
   */
  public static OverviewViewModel newInstance(ReActivateLeague reActivateLeague,
      GetOverviewCardsUseCase getOverviewCardsUseCase,
      GetKebabMenuDataUseCase getKebabMenuDataUseCase, PreferenceManager preferenceManager,
      Store store) {
    return new OverviewViewModel(reActivateLeague, getOverviewCardsUseCase, getKebabMenuDataUseCase, preferenceManager, store);
  }
}
