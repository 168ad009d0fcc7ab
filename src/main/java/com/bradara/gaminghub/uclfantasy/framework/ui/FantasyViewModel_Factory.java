/*
 * Creates FantasyViewModel objects from fifteen providers, one for each constructor parameter. The
 * constructor and create only store these providers. get resolves them all in parameter order and
 * hands the values to newInstance, which calls the view model constructor in that same order.
 * Every argument is positional, so adding, removing or reordering a FantasyViewModel constructor
 * parameter means the field list, both constructor-style parameter lists, the get call and the
 * newInstance call must all change together.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.gaminghub.uclfantasy.business.EndpointManager;
import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.interactor.FetchPlayers;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays;
import com.bradara.gaminghub.uclfantasy.business.interactor.IngestDefaultTranslationUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.mixed.PollMixed;
import com.bradara.gaminghub.uclfantasy.business.interactor.refresh.RefreshGameCreateFlowUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.refresh.RefreshGameDataUseCase;
import com.bradara.gaminghub.uclfantasy.business.interactor.refresh.RefreshGameManageFlowUseCase;
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper;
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
    "rawtypes"
})
public final class FantasyViewModel_Factory implements Factory<FantasyViewModel> {
  // The SavedStateHandle is resolved at get time like every other argument. A factory built once
  // can therefore give each new view model whatever handle the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PollMixed> pollMixedProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  // The field is named fetchPlayerProvider while the matching newInstance parameter is
  // fetchPlayers. Both carry the one FetchPlayers dependency.
  private final Provider<FetchPlayers> fetchPlayerProvider;

  private final Provider<RefreshGameDataUseCase> refreshGameDataUseCaseProvider;

  // The create-flow and manage-flow refresh use cases have distinct types, so unlike same-typed
  // arguments, a swap between them fails to compile.
  private final Provider<RefreshGameCreateFlowUseCase> refreshGameCreateFlowUseCaseProvider;

  private final Provider<RefreshGameManageFlowUseCase> refreshGameManageFlowUseCaseProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GetGameDays> getGameDaysProvider;

  private final Provider<MenuItemHelper> menuItemHelperProvider;

  private final Provider<BustEndpointUseCase> bustEndpointUseCaseProvider;

  // LivePlayerPointPollingHelper is used without an import because it sits in this same package.
  private final Provider<LivePlayerPointPollingHelper> livePlayerPointPollingHelperProvider;

  private final Provider<IngestDefaultTranslationUseCase> ingestDefaultTranslationUseCaseProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  public FantasyViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PollMixed> pollMixedProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<FetchPlayers> fetchPlayerProvider,
      Provider<RefreshGameDataUseCase> refreshGameDataUseCaseProvider,
      Provider<RefreshGameCreateFlowUseCase> refreshGameCreateFlowUseCaseProvider,
      Provider<RefreshGameManageFlowUseCase> refreshGameManageFlowUseCaseProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetGameDays> getGameDaysProvider, Provider<MenuItemHelper> menuItemHelperProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<LivePlayerPointPollingHelper> livePlayerPointPollingHelperProvider,
      Provider<IngestDefaultTranslationUseCase> ingestDefaultTranslationUseCaseProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    // Only assignments happen here. A provider that would fail is not noticed until get is called.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pollMixedProvider = pollMixedProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.fetchPlayerProvider = fetchPlayerProvider;
    this.refreshGameDataUseCaseProvider = refreshGameDataUseCaseProvider;
    this.refreshGameCreateFlowUseCaseProvider = refreshGameCreateFlowUseCaseProvider;
    this.refreshGameManageFlowUseCaseProvider = refreshGameManageFlowUseCaseProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getGameDaysProvider = getGameDaysProvider;
    this.menuItemHelperProvider = menuItemHelperProvider;
    this.bustEndpointUseCaseProvider = bustEndpointUseCaseProvider;
    this.livePlayerPointPollingHelperProvider = livePlayerPointPollingHelperProvider;
    this.ingestDefaultTranslationUseCaseProvider = ingestDefaultTranslationUseCaseProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  @Override
  public FantasyViewModel get() {
    // Providers are called left to right in constructor order, which matters only if a provider
    // has side effects. If any provider throws, the exception leaves get and no view model is
    // built. Each call yields a new FantasyViewModel, while the arguments may be shared or fresh
    // depending on each provider.
    return newInstance(savedStateHandleProvider.get(), pollMixedProvider.get(), networkStatusTrackerProvider.get(), fetchPlayerProvider.get(), refreshGameDataUseCaseProvider.get(), refreshGameCreateFlowUseCaseProvider.get(), refreshGameManageFlowUseCaseProvider.get(), storeProvider.get(), preferenceManagerProvider.get(), getGameDaysProvider.get(), menuItemHelperProvider.get(), bustEndpointUseCaseProvider.get(), livePlayerPointPollingHelperProvider.get(), ingestDefaultTranslationUseCaseProvider.get(), endpointManagerProvider.get());
  }

  // A static counterpart to the constructor. It takes the same fifteen providers in the same order
  // and returns a new factory each time, not a shared one.
  public static FantasyViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PollMixed> pollMixedProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<FetchPlayers> fetchPlayerProvider,
      Provider<RefreshGameDataUseCase> refreshGameDataUseCaseProvider,
      Provider<RefreshGameCreateFlowUseCase> refreshGameCreateFlowUseCaseProvider,
      Provider<RefreshGameManageFlowUseCase> refreshGameManageFlowUseCaseProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetGameDays> getGameDaysProvider, Provider<MenuItemHelper> menuItemHelperProvider,
      Provider<BustEndpointUseCase> bustEndpointUseCaseProvider,
      Provider<LivePlayerPointPollingHelper> livePlayerPointPollingHelperProvider,
      Provider<IngestDefaultTranslationUseCase> ingestDefaultTranslationUseCaseProvider,
      Provider<EndpointManager> endpointManagerProvider) {
    return new FantasyViewModel_Factory(savedStateHandleProvider, pollMixedProvider, networkStatusTrackerProvider, fetchPlayerProvider, refreshGameDataUseCaseProvider, refreshGameCreateFlowUseCaseProvider, refreshGameManageFlowUseCaseProvider, storeProvider, preferenceManagerProvider, getGameDaysProvider, menuItemHelperProvider, bustEndpointUseCaseProvider, livePlayerPointPollingHelperProvider, ingestDefaultTranslationUseCaseProvider, endpointManagerProvider);
  }

  // Builds the view model from values already in hand, with no providers involved. The parameter
  // order mirrors the FantasyViewModel constructor it calls, and get relies on that order.
  public static FantasyViewModel newInstance(SavedStateHandle savedStateHandle,
      PollMixed pollMixed, NetworkStatusTracker networkStatusTracker, FetchPlayers fetchPlayers,
      RefreshGameDataUseCase refreshGameDataUseCase,
      RefreshGameCreateFlowUseCase refreshGameCreateFlowUseCase,
      RefreshGameManageFlowUseCase refreshGameManageFlowUseCase, Store store,
      PreferenceManager preferenceManager, GetGameDays getGameDays, MenuItemHelper menuItemHelper,
      BustEndpointUseCase bustEndpointUseCase,
      LivePlayerPointPollingHelper livePlayerPointPollingHelper,
      IngestDefaultTranslationUseCase ingestDefaultTranslationUseCase,
      EndpointManager endpointManager) {
    return new FantasyViewModel(savedStateHandle, pollMixed, networkStatusTracker, fetchPlayers, refreshGameDataUseCase, refreshGameCreateFlowUseCase, refreshGameManageFlowUseCase, store, preferenceManager, getGameDays, menuItemHelper, bustEndpointUseCase, livePlayerPointPollingHelper, ingestDefaultTranslationUseCase, endpointManager);
  }
}
