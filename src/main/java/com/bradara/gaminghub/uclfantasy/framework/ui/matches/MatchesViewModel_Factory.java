/*
 * Builds MatchesViewModel instances from five providers: the fixture and game-day interactors, a
 * PreferenceManager, the FixturesToMatchesCard mapper and the Store. get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor in that fixed order. Unlike
 * the no-argument factories, this one is not a shared singleton.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetFixtures;
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<GetFixtures> getFixturesProvider;

  private final Provider<GetGameDays> getGameDaysProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  // Supplies the FixturesToMatchesCard mapper, which the constructor receives as uiMapper.
  private final Provider<FixturesToMatchesCard> uiMapperProvider;

  private final Provider<Store> storeProvider;

  public MatchesViewModel_Factory(Provider<GetFixtures> getFixturesProvider,
      Provider<GetGameDays> getGameDaysProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FixturesToMatchesCard> uiMapperProvider, Provider<Store> storeProvider) {
    this.getFixturesProvider = getFixturesProvider;
    this.getGameDaysProvider = getGameDaysProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Every call draws from each provider and builds a new view model, so two get calls return two
    // distinct MatchesViewModel objects.
    return newInstance(getFixturesProvider.get(), getGameDaysProvider.get(), preferenceManagerProvider.get(), uiMapperProvider.get(), storeProvider.get());
  }

  // Makes a new factory on each call, bound to the given providers; nothing is shared between
  // factories.
  public static MatchesViewModel_Factory create(Provider<GetFixtures> getFixturesProvider,
      Provider<GetGameDays> getGameDaysProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FixturesToMatchesCard> uiMapperProvider, Provider<Store> storeProvider) {
    return new MatchesViewModel_Factory(getFixturesProvider, getGameDaysProvider, preferenceManagerProvider, uiMapperProvider, storeProvider);
  }

  // Lets a caller pass ready objects without providers. The argument order must match the
  // constructor, from getFixtures first to store last.
  public static MatchesViewModel newInstance(GetFixtures getFixtures, GetGameDays getGameDays,
      PreferenceManager preferenceManager, FixturesToMatchesCard uiMapper, Store store) {
    return new MatchesViewModel(getFixtures, getGameDays, preferenceManager, uiMapper, store);
  }
}
