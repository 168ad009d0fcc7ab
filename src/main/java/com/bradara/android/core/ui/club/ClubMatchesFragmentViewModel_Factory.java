/*
 * Creates ClubMatchesFragmentViewModel instances for Dagger from three providers: the Application,
 * a SettingsHelperV2 and an ItemRepository. The providers are stored at construction and are
 * queried only inside get. Each get therefore asks every provider again and passes the results to
 * the view model constructor through newInstance. create is a static shorthand for the
 * constructor, and newInstance builds the view model straight from ready values without any
 * providers.
 */
package com.bradara.android.core.ui.club;

import android.app.Application;

import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.ui.matchesScreen.data.ItemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClubMatchesFragmentViewModel_Factory implements Factory<ClubMatchesFragmentViewModel> {
  // The field name's spelling has to match the create and constructor parameters that feed it.
  private final Provider<Application> appplicationProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  private final Provider<ItemRepository> repositoryProvider;

  public ClubMatchesFragmentViewModel_Factory(Provider<Application> appplicationProvider,
      Provider<SettingsHelperV2> settingsHelperProvider,
      Provider<ItemRepository> repositoryProvider) {
    this.appplicationProvider = appplicationProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Resolves the providers in constructor order (application, then settings helper, then
  // repository) and returns a new view model on every call.
  @Override
  public ClubMatchesFragmentViewModel get() {
    return newInstance(appplicationProvider.get(), settingsHelperProvider.get(), repositoryProvider.get());
  }

  public static ClubMatchesFragmentViewModel_Factory create(
      Provider<Application> appplicationProvider, Provider<SettingsHelperV2> settingsHelperProvider,
      Provider<ItemRepository> repositoryProvider) {
    return new ClubMatchesFragmentViewModel_Factory(appplicationProvider, settingsHelperProvider, repositoryProvider);
  }

  // Passes the three values to the view model constructor unchanged.
  public static ClubMatchesFragmentViewModel newInstance(Application appplication,
      SettingsHelperV2 settingsHelper, ItemRepository repository) {
    return new ClubMatchesFragmentViewModel(appplication, settingsHelper, repository);
  }
}
