/*
 * Builds HomeFeedViewModel objects for Dagger from five providers: the application, UI resources,
 * settings helper, home feed repository and draw polling service. create wraps the providers in a
 * factory. get pulls one value from each provider and passes them to newInstance, which calls the
 * view model constructor directly.
 */
package com.bradara.ucl.ui.homefeed;

import android.app.Application;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.service.DrawPollingService;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;
import com.bradara.ucl.rest.HomeFeedRepository;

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
public final class HomeFeedViewModel_Factory implements Factory<HomeFeedViewModel> {
  // Fields hold providers rather than values, so every get asks each provider again.
  private final Provider<Application> applicationProvider;

  private final Provider<UefaUiResourcesProvider<CoreUiResources>> coreUiResourceProvider;

  private final Provider<SettingsHelperV2> settingsHelperV2Provider;

  private final Provider<HomeFeedRepository> homeFeedRepositoryProvider;

  private final Provider<DrawPollingService> drawPollingServiceProvider;

  public HomeFeedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> coreUiResourceProvider,
      Provider<SettingsHelperV2> settingsHelperV2Provider,
      Provider<HomeFeedRepository> homeFeedRepositoryProvider,
      Provider<DrawPollingService> drawPollingServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.coreUiResourceProvider = coreUiResourceProvider;
    this.settingsHelperV2Provider = settingsHelperV2Provider;
    this.homeFeedRepositoryProvider = homeFeedRepositoryProvider;
    this.drawPollingServiceProvider = drawPollingServiceProvider;
  }

  // Each call builds a new HomeFeedViewModel, and nothing is cached here, so keeping a single
  // instance is up to the caller.
  @Override
  public HomeFeedViewModel get() {
    // Provider values are fetched left to right, in newInstance's parameter order.
    return newInstance(applicationProvider.get(), coreUiResourceProvider.get(), settingsHelperV2Provider.get(), homeFeedRepositoryProvider.get(), drawPollingServiceProvider.get());
  }

  // Only wraps the providers, and none of them is called until get runs.
  public static HomeFeedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> coreUiResourceProvider,
      Provider<SettingsHelperV2> settingsHelperV2Provider,
      Provider<HomeFeedRepository> homeFeedRepositoryProvider,
      Provider<DrawPollingService> drawPollingServiceProvider) {
    return new HomeFeedViewModel_Factory(applicationProvider, coreUiResourceProvider, settingsHelperV2Provider, homeFeedRepositoryProvider, drawPollingServiceProvider);
  }

  // Can be used without providers when all dependencies are already at hand, and it performs no
  // null checks.
  public static HomeFeedViewModel newInstance(Application application,
      UefaUiResourcesProvider<CoreUiResources> coreUiResourceProvider,
      SettingsHelperV2 settingsHelperV2, HomeFeedRepository homeFeedRepository,
      DrawPollingService drawPollingService) {
    return new HomeFeedViewModel(application, coreUiResourceProvider, settingsHelperV2, homeFeedRepository, drawPollingService);
  }
}
