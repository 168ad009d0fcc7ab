/*
 * Fills three injected fields of an AllStandingsFragment from Providers handed in at construction:
 * a UI resources provider, a theme provider and a competition theme factory. Nothing is resolved
 * until injectMembers runs. It calls get() on each Provider and hands the result to the static
 * setter for that field. Each static setter writes one field and can also be called on its own.
 */
package com.bradara.android.core.ui.standings;

import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.hilt.CoreUiResources;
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
public final class AllStandingsFragment_MembersInjector implements MembersInjector<AllStandingsFragment> {
  // Held as a Provider rather than a value, so the dependency is looked up on each injectMembers
  // call and not when this injector is created.
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider;

  private final Provider<ThemeProvider> themeProvider;

  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public AllStandingsFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider,
      Provider<ThemeProvider> themeProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.uiResourceProvider = uiResourceProvider;
    this.themeProvider = themeProvider;
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  // Static factory equivalent to the constructor, taking the Providers in the same parameter
  // order.
  public static MembersInjector<AllStandingsFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider,
      Provider<ThemeProvider> themeProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new AllStandingsFragment_MembersInjector(uiResourceProvider, themeProvider, competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(AllStandingsFragment instance) {
    // Fields are set one after another, so if a get() call throws, the fields after it keep
    // whatever value they had before.
    injectUiResource(instance, uiResourceProvider.get());
    injectThemeProvider(instance, themeProvider.get());
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  // Assigns the fragment field directly, so that field must not be private. The annotation names
  // the field this setter writes.
  @InjectedFieldSignature("com.bradara.android.core.ui.standings.AllStandingsFragment.uiResource")
  public static void injectUiResource(AllStandingsFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResource) {
    instance.uiResource = uiResource;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.standings.AllStandingsFragment.themeProvider")
  public static void injectThemeProvider(AllStandingsFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.standings.AllStandingsFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(AllStandingsFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
