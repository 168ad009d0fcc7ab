/*
 * Fills three injected fields of a StatisticsHubFragment from Providers given at construction: a
 * UI resources provider, a settings helper and a theme provider. injectMembers calls get() on each
 * Provider at injection time and passes the result to that field's static setter. The order is UI
 * resources, then settings helper, then theme provider. Each static setter writes one field and
 * can also be called on its own.
 */
package com.bradara.android.core.ui.statistics;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatisticsHubFragment_MembersInjector implements MembersInjector<StatisticsHubFragment> {
  // Looked up on each injectMembers call, not when this injector is created.
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  private final Provider<ThemeProvider> themeProvider;

  public StatisticsHubFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<SettingsHelperV2> settingsHelperProvider, Provider<ThemeProvider> themeProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.themeProvider = themeProvider;
  }

  // Same as the constructor, with the parameters in the same order.
  public static MembersInjector<StatisticsHubFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<SettingsHelperV2> settingsHelperProvider, Provider<ThemeProvider> themeProvider) {
    return new StatisticsHubFragment_MembersInjector(uiResourcesProvider, settingsHelperProvider, themeProvider);
  }

  @Override
  public void injectMembers(StatisticsHubFragment instance) {
    // A get() that throws here or on a following line leaves the fields after it unassigned.
    injectUiResources(instance, uiResourcesProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectThemeProvider(instance, themeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.statistics.StatisticsHubFragment.uiResources")
  public static void injectUiResources(StatisticsHubFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    instance.uiResources = uiResources;
  }

  // Assigns the field directly, so settingsHelper must be visible to this package. The annotation
  // names the field written.
  @InjectedFieldSignature("com.bradara.android.core.ui.statistics.StatisticsHubFragment.settingsHelper")
  public static void injectSettingsHelper(StatisticsHubFragment instance,
      SettingsHelperV2 settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.statistics.StatisticsHubFragment.themeProvider")
  public static void injectThemeProvider(StatisticsHubFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
