/*
 * Sets the theme provider, UI resources and competition switcher fields of a
 * SettingsCompetitionSwitcherFragment. Providers are stored at construction, directly or via
 * create, and injectMembers reads one value from each and hands it to the matching static inject
 * method. Those static methods write a single field each and can be called separately when only
 * one dependency must be set.
 */
package com.bradara.ucl.ui.settings.item;

import com.bradara.android.core.hilt.CoreUiResources;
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
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsCompetitionSwitcherFragment_MembersInjector implements MembersInjector<SettingsCompetitionSwitcherFragment> {
  // Read first in injectMembers; its value goes to the fragment's themeProvider field.
  private final Provider<ThemeProvider> themeProvider;

  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  private final Provider<CompetitionSwitcher> competitionSwitcherProvider;

  public SettingsCompetitionSwitcherFragment_MembersInjector(Provider<ThemeProvider> themeProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<CompetitionSwitcher> competitionSwitcherProvider) {
    this.themeProvider = themeProvider;
    this.uiResourcesProvider = uiResourcesProvider;
    this.competitionSwitcherProvider = competitionSwitcherProvider;
  }

  // Wraps the constructor and exposes the result only as a MembersInjector.
  public static MembersInjector<SettingsCompetitionSwitcherFragment> create(
      Provider<ThemeProvider> themeProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<CompetitionSwitcher> competitionSwitcherProvider) {
    return new SettingsCompetitionSwitcherFragment_MembersInjector(themeProvider, uiResourcesProvider, competitionSwitcherProvider);
  }

  // Each provider is read at injection time, not when the injector is built, and a provider that
  // fails leaves the fields after it unassigned.
  @Override
  public void injectMembers(SettingsCompetitionSwitcherFragment instance) {
    injectThemeProvider(instance, themeProvider.get());
    injectUiResources(instance, uiResourcesProvider.get());
    injectCompetitionSwitcher(instance, competitionSwitcherProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.settings.item.SettingsCompetitionSwitcherFragment.themeProvider")
  public static void injectThemeProvider(SettingsCompetitionSwitcherFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  // Field and provider names differ here: the value from uiResourcesProvider lands in the fragment
  // field named uiResources.
  @InjectedFieldSignature("com.bradara.ucl.ui.settings.item.SettingsCompetitionSwitcherFragment.uiResources")
  public static void injectUiResources(SettingsCompetitionSwitcherFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    instance.uiResources = uiResources;
  }

  // Assigns directly to the fragment field, which therefore must be visible within the package.
  @InjectedFieldSignature("com.bradara.ucl.ui.settings.item.SettingsCompetitionSwitcherFragment.competitionSwitcher")
  public static void injectCompetitionSwitcher(SettingsCompetitionSwitcherFragment instance,
      CompetitionSwitcher competitionSwitcher) {
    instance.competitionSwitcher = competitionSwitcher;
  }
}
