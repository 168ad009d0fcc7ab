/*
 * Dagger factory for StatisticsHubViewModel. get() resolves the Application and SettingsHelperV2
 * Providers and passes them to newInstance, which calls the view model's constructor. A new view
 * model is built on every get() call.
 */
package com.bradara.android.core.ui.statistics;

import android.app.Application;

import com.bradara.android.core.rest.settings.SettingsHelperV2;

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
public final class StatisticsHubViewModel_Factory implements Factory<StatisticsHubViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  public StatisticsHubViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public StatisticsHubViewModel get() {
    // Providers are resolved here, on each call, not when the factory is created.
    return newInstance(applicationProvider.get(), settingsHelperProvider.get());
  }

  public static StatisticsHubViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    return new StatisticsHubViewModel_Factory(applicationProvider, settingsHelperProvider);
  }

  // Builds directly from ready values, without Providers, in the constructor's argument order.
  public static StatisticsHubViewModel newInstance(Application application,
      SettingsHelperV2 settingsHelper) {
    return new StatisticsHubViewModel(application, settingsHelper);
  }
}
