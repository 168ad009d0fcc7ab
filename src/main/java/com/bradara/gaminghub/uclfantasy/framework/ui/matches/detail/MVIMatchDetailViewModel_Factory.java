/*
 * Builds MVIMatchDetailViewModel instances for Dagger from eight providers held in final fields.
 * The constructor or the static create stores the providers. Each get call then pulls one value
 * from every provider and passes them, in the view model's constructor order, to newInstance,
 * which calls that constructor directly. The factory holds no state besides the providers, so one
 * factory can serve repeated get calls.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetFixtures;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetMatchDetails;
import com.bradara.gaminghub.uclfantasy.business.interactor.PollLivePlayerScoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVIMatchDetailViewModel_Factory implements Factory<MVIMatchDetailViewModel> {
  /**
   * Providers are stored at construction without being resolved; no dependency is fetched until
   * get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetFixtures> getFixturesProvider;

  private final Provider<GetMatchDetails> getMatchDetailsProvider;

  private final Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider;

  private final Provider<MatchStatsUiModelMapper> matchStatsUiModelMapperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<MatchPenaltyHelper> matchPenaltyHelperProvider;

  /**
   * Only stores the eight providers; nothing is requested from them here.
   */
  public MVIMatchDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFixtures> getFixturesProvider,
      Provider<GetMatchDetails> getMatchDetailsProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<MatchStatsUiModelMapper> matchStatsUiModelMapperProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<MatchPenaltyHelper> matchPenaltyHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getFixturesProvider = getFixturesProvider;
    this.getMatchDetailsProvider = getMatchDetailsProvider;
    this.pollLivePlayerScoringProvider = pollLivePlayerScoringProvider;
    this.matchStatsUiModelMapperProvider = matchStatsUiModelMapperProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.matchPenaltyHelperProvider = matchPenaltyHelperProvider;
  }

  @Override
  public MVIMatchDetailViewModel get() {
    // Java evaluates arguments left to right, so the saved-state handle is requested first and the
    // penalty helper last. Whether each value is shared or new depends on that provider's binding,
    // not on this factory.
    return newInstance(savedStateHandleProvider.get(), getFixturesProvider.get(), getMatchDetailsProvider.get(), pollLivePlayerScoringProvider.get(), matchStatsUiModelMapperProvider.get(), storeProvider.get(), preferenceManagerProvider.get(), matchPenaltyHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on every call and
   * caches nothing.
   */
  public static MVIMatchDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFixtures> getFixturesProvider,
      Provider<GetMatchDetails> getMatchDetailsProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<MatchStatsUiModelMapper> matchStatsUiModelMapperProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<MatchPenaltyHelper> matchPenaltyHelperProvider) {
    return new MVIMatchDetailViewModel_Factory(savedStateHandleProvider, getFixturesProvider, getMatchDetailsProvider, pollLivePlayerScoringProvider, matchStatsUiModelMapperProvider, storeProvider, preferenceManagerProvider, matchPenaltyHelperProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a view model without providers,
   * and get delegates here. Adding or reordering a view model constructor parameter means changing
   * this call, get, create, the constructor and the fields together.
   */
  public static MVIMatchDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetFixtures getFixtures, GetMatchDetails getMatchDetails,
      PollLivePlayerScoring pollLivePlayerScoring,
      MatchStatsUiModelMapper matchStatsUiModelMapper, Store store,
      PreferenceManager preferenceManager, MatchPenaltyHelper matchPenaltyHelper) {
    return new MVIMatchDetailViewModel(savedStateHandle, getFixtures, getMatchDetails, pollLivePlayerScoring, matchStatsUiModelMapper, store, preferenceManager, matchPenaltyHelper);
  }
}
