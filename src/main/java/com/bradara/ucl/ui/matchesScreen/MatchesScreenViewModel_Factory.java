/*
 * Builds MatchesScreenViewModel instances for Dagger. Four providers are stored at construction,
 * and every get call asks each of them for a value, then passes the results in a fixed order to
 * the view model's constructor. The static create method returns a factory wrapping the given
 * providers. newInstance lets a caller that already holds the four dependencies build the view
 * model without any providers.
 */
package com.bradara.ucl.ui.matchesScreen;

import android.app.Application;

import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.service.DrawPollingService;
import com.bradara.android.core.ui.matchesScreen.data.ItemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MatchesScreenViewModel_Factory implements Factory<MatchesScreenViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get call fetches its dependencies
   * again; whether the same object comes back depends on how the binding is scoped in the Dagger
   * graph.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<DrawPollingService> drawPollingServiceProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  public MatchesScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<DrawPollingService> drawPollingServiceProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.drawPollingServiceProvider = drawPollingServiceProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public MatchesScreenViewModel get() {
    // Providers are queried left to right in constructor order, so if one throws, construction
    // stops before the later providers are asked.
    return newInstance(applicationProvider.get(), itemRepositoryProvider.get(), drawPollingServiceProvider.get(), settingsHelperProvider.get());
  }

  public static MatchesScreenViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<DrawPollingService> drawPollingServiceProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    return new MatchesScreenViewModel_Factory(applicationProvider, itemRepositoryProvider, drawPollingServiceProvider, settingsHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so other code can build the view model directly
   * without Provider wrappers.
   */
  public static MatchesScreenViewModel newInstance(Application application,
      ItemRepository itemRepository, DrawPollingService drawPollingService,
      SettingsHelperV2 settingsHelper) {
    return new MatchesScreenViewModel(application, itemRepository, drawPollingService, settingsHelper);
  }
}
