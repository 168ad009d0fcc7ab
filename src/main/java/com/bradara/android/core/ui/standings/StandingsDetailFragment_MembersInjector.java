/*
 * Fills two injected fields of a StandingsDetailFragment from Providers given at construction: a
 * competition theme factory and a UI resources provider. The Providers are resolved only inside
 * injectMembers, with the theme factory first. Each get() result goes to the static setter for its
 * field. Each static setter writes one field and can also be called on its own.
 */
package com.bradara.android.core.ui.standings;

import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.hilt.CoreUiResources;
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
public final class StandingsDetailFragment_MembersInjector implements MembersInjector<StandingsDetailFragment> {
  // Resolved on each injectMembers call rather than when the injector is built.
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider;

  public StandingsDetailFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
    this.uiResourceProvider = uiResourceProvider;
  }

  // Same as the constructor, with the parameters in the same order.
  public static MembersInjector<StandingsDetailFragment> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider) {
    return new StandingsDetailFragment_MembersInjector(competitionThemeFactoryProvider, uiResourceProvider);
  }

  @Override
  public void injectMembers(StandingsDetailFragment instance) {
    // If this get() throws, uiResource below is left unassigned.
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
    injectUiResource(instance, uiResourceProvider.get());
  }

  // Writes the field directly, so it must be visible from this package.
  @InjectedFieldSignature("com.bradara.android.core.ui.standings.StandingsDetailFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(StandingsDetailFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.standings.StandingsDetailFragment.uiResource")
  public static void injectUiResource(StandingsDetailFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResource) {
    instance.uiResource = uiResource;
  }
}
