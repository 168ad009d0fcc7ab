/*
 * Fills the two injected fields of a MatchStandingsFragment: the theme provider and the
 * competition theme factory. injectMembers asks each Provider for a value on every call and
 * assigns the values in that order through the static setters. Each setter can also be called on
 * its own to set a single field.
 */
package com.bradara.android.core.ui.matchdetail.standings;

import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.theme.compose.ThemeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MatchStandingsFragment_MembersInjector implements MembersInjector<MatchStandingsFragment> {
  /**
   * get is called on each injectMembers call, so whether instances are shared depends on how this
   * Provider is scoped.
   */
  private final Provider<ThemeProvider> themeProvider;

  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public MatchStandingsFragment_MembersInjector(Provider<ThemeProvider> themeProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.themeProvider = themeProvider;
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static MembersInjector<MatchStandingsFragment> create(
      Provider<ThemeProvider> themeProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new MatchStandingsFragment_MembersInjector(themeProvider, competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(MatchStandingsFragment instance) {
    injectThemeProvider(instance, themeProvider.get());
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  /**
   * Names the fragment field that this setter writes. The assignment is direct, so the field
   * cannot be private.
   */
  @InjectedFieldSignature("com.bradara.android.core.ui.matchdetail.standings.MatchStandingsFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(MatchStandingsFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.matchdetail.standings.MatchStandingsFragment.themeProvider")
  public static void injectThemeProvider(MatchStandingsFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
