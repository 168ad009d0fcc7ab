/*
 * Fills the fragment's two injected fields from Dagger providers. The providers are fixed when the
 * injector is built, and injectMembers asks each one for a value on every call, then passes it to
 * a static setter that writes the field directly. The setters also work alone, for a caller that
 * already holds the values.
 */
package com.bradara.ucl.ui.simulator.matchview;

import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MatchViewStatesFragment_MembersInjector implements MembersInjector<MatchViewStatesFragment> {
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider;

  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public MatchViewStatesFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.uiResourceProvider = uiResourceProvider;
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector as a plain
   * MembersInjector.
   */
  public static MembersInjector<MatchViewStatesFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new MatchViewStatesFragment_MembersInjector(uiResourceProvider, competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(MatchViewStatesFragment instance) {
    // Each call to get() fetches a fresh value from its provider, so whether two fragments share
    // an instance depends on how the provider is scoped.
    injectUiResource(instance, uiResourceProvider.get());
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.simulator.matchview.MatchViewStatesFragment.uiResource")
  public static void injectUiResource(MatchViewStatesFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResource) {
    // Assigns the field directly rather than through a setter, so the field on the fragment must
    // stay visible within this package.
    instance.uiResource = uiResource;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.simulator.matchview.MatchViewStatesFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(MatchViewStatesFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
