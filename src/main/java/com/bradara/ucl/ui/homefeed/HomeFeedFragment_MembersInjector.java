/*
 * Fills five injected fields of a HomeFeedFragment from Dagger providers: UI resources, theme
 * provider, competition theme factory, settings helper and competition switcher. The constructor
 * or create stores the providers. injectMembers then takes one value from each provider and hands
 * it to a static setter for its field. Each setter can also be called on its own to set a single
 * field.
 */
package com.bradara.ucl.ui.homefeed;

import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;
import com.bradara.ucl.theme.CompetitionSwitcher;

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
public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
  // Providers are kept rather than values, so each injectMembers call asks them again, and whether
  // that yields a new or a shared object depends on the provider's binding.
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> coreUiResourceProvider;

  private final Provider<ThemeProvider> themeProvider;

  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  private final Provider<SettingsHelperV2> settingsHelperV2Provider;

  private final Provider<CompetitionSwitcher> competitionSwitcherProvider;

  public HomeFeedFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> coreUiResourceProvider,
      Provider<ThemeProvider> themeProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<SettingsHelperV2> settingsHelperV2Provider,
      Provider<CompetitionSwitcher> competitionSwitcherProvider) {
    this.coreUiResourceProvider = coreUiResourceProvider;
    this.themeProvider = themeProvider;
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
    this.settingsHelperV2Provider = settingsHelperV2Provider;
    this.competitionSwitcherProvider = competitionSwitcherProvider;
  }

  // Does the same as the constructor with no checks or caching, so two calls give two injectors
  // over the same providers.
  public static MembersInjector<HomeFeedFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> coreUiResourceProvider,
      Provider<ThemeProvider> themeProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<SettingsHelperV2> settingsHelperV2Provider,
      Provider<CompetitionSwitcher> competitionSwitcherProvider) {
    return new HomeFeedFragment_MembersInjector(coreUiResourceProvider, themeProvider, competitionThemeFactoryProvider, settingsHelperV2Provider, competitionSwitcherProvider);
  }

  // Assigns the fields in a fixed order, each right after its provider's get returns. If a
  // provider throws, the fields before it are already set and the rest keep their previous values.
  @Override
  public void injectMembers(HomeFeedFragment instance) {
    // get is called at injection time, not when the injector is created, so providers are resolved
    // only when a fragment is injected.
    injectCoreUiResourceProvider(instance, coreUiResourceProvider.get());
    injectThemeProvider(instance, themeProvider.get());
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
    injectSettingsHelperV2(instance, settingsHelperV2Provider.get());
    injectCompetitionSwitcher(instance, competitionSwitcherProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. The setter assigns that
  // field directly, so the field cannot be private.
  @InjectedFieldSignature("com.bradara.ucl.ui.homefeed.HomeFeedFragment.coreUiResourceProvider")
  public static void injectCoreUiResourceProvider(HomeFeedFragment instance,
      UefaUiResourcesProvider<CoreUiResources> coreUiResourceProvider) {
    instance.coreUiResourceProvider = coreUiResourceProvider;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.homefeed.HomeFeedFragment.themeProvider")
  public static void injectThemeProvider(HomeFeedFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.homefeed.HomeFeedFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(HomeFeedFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.homefeed.HomeFeedFragment.settingsHelperV2")
  public static void injectSettingsHelperV2(HomeFeedFragment instance,
      SettingsHelperV2 settingsHelperV2) {
    instance.settingsHelperV2 = settingsHelperV2;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.homefeed.HomeFeedFragment.competitionSwitcher")
  public static void injectCompetitionSwitcher(HomeFeedFragment instance,
      CompetitionSwitcher competitionSwitcher) {
    instance.competitionSwitcher = competitionSwitcher;
  }
}
