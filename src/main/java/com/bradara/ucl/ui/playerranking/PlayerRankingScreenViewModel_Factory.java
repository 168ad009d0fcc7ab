/*
 * Builds PlayerRankingScreenViewModel instances for Dagger from three providers: an application
 * context, the player ranking repository and the settings helper. get pulls one value from each
 * provider and passes them to newInstance, which calls the view model constructor in that argument
 * order; create and the constructor only store the providers.
 */
package com.bradara.ucl.ui.playerranking;

import android.content.Context;

import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.ucl.ui.playerranking.data.PlayerRankingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerRankingScreenViewModel_Factory implements Factory<PlayerRankingScreenViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<PlayerRankingRepository> repoProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  public PlayerRankingScreenViewModel_Factory(Provider<Context> appContextProvider,
      Provider<PlayerRankingRepository> repoProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.repoProvider = repoProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public PlayerRankingScreenViewModel get() {
    // Providers are read on every call, so each get builds a new view model from the values the
    // providers hand out at that moment.
    return newInstance(appContextProvider.get(), repoProvider.get(), settingsHelperProvider.get());
  }

  public static PlayerRankingScreenViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<PlayerRankingRepository> repoProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    return new PlayerRankingScreenViewModel_Factory(appContextProvider, repoProvider, settingsHelperProvider);
  }

  // Takes dependencies that are already resolved, so callers can build the view model without
  // providers.
  public static PlayerRankingScreenViewModel newInstance(Context appContext,
      PlayerRankingRepository repo, SettingsHelperV2 settingsHelper) {
    return new PlayerRankingScreenViewModel(appContext, repo, settingsHelper);
  }
}
