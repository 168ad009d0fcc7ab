/*
 * Builds the compose ThemeProvider, the end point of the theme objects in this package. It hands a
 * CompetitionSwitcher, a ThemeBuilder, a CompetitionThemeMapper and a UefaThemeIdentifierProvider
 * to HiltThemeModule.providesComposeThemeProvider. The four providers are stored at construction
 * and resolved only on get(). The identifier provider type is the one
 * HiltThemeModule_ProvidesThemeIdentifierProviderFactory derives from a CompetitionThemeMapper.
 */
package com.bradara.ucl.theme;

import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaThemeIdentifierProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class HiltThemeModule_ProvidesComposeThemeProviderFactory implements Factory<ThemeProvider> {
  private final Provider<CompetitionSwitcher> competitionSwitcherProvider;

  private final Provider<ThemeBuilder> themeBuilderProvider;

  private final Provider<CompetitionThemeMapper> competitionThemeMapperProvider;

  private final Provider<UefaThemeIdentifierProvider> themeIdentifierProvider;

  public HiltThemeModule_ProvidesComposeThemeProviderFactory(
      Provider<CompetitionSwitcher> competitionSwitcherProvider,
      Provider<ThemeBuilder> themeBuilderProvider,
      Provider<CompetitionThemeMapper> competitionThemeMapperProvider,
      Provider<UefaThemeIdentifierProvider> themeIdentifierProvider) {
    this.competitionSwitcherProvider = competitionSwitcherProvider;
    this.themeBuilderProvider = themeBuilderProvider;
    this.competitionThemeMapperProvider = competitionThemeMapperProvider;
    this.themeIdentifierProvider = themeIdentifierProvider;
  }

  @Override
  public ThemeProvider get() {
    // All four values are fetched fresh on each call before the module combines them.
    return providesComposeThemeProvider(competitionSwitcherProvider.get(), themeBuilderProvider.get(), competitionThemeMapperProvider.get(), themeIdentifierProvider.get());
  }

  public static HiltThemeModule_ProvidesComposeThemeProviderFactory create(
      Provider<CompetitionSwitcher> competitionSwitcherProvider,
      Provider<ThemeBuilder> themeBuilderProvider,
      Provider<CompetitionThemeMapper> competitionThemeMapperProvider,
      Provider<UefaThemeIdentifierProvider> themeIdentifierProvider) {
    return new HiltThemeModule_ProvidesComposeThemeProviderFactory(competitionSwitcherProvider, themeBuilderProvider, competitionThemeMapperProvider, themeIdentifierProvider);
  }

  /**
   * Static entry point for callers that already have the four dependencies, skipping the
   * providers.
   */
  public static ThemeProvider providesComposeThemeProvider(
      CompetitionSwitcher competitionSwitcher, ThemeBuilder themeBuilder,
      CompetitionThemeMapper competitionThemeMapper,
      UefaThemeIdentifierProvider themeIdentifierProvider) {
    // The module's result passes through checkNotNullFromProvides, so a null theme provider fails
    // at injection time with a NullPointerException instead of surfacing later where the theme is
    // used.
    return Preconditions.checkNotNullFromProvides(HiltThemeModule.INSTANCE.providesComposeThemeProvider(competitionSwitcher, themeBuilder, competitionThemeMapper, themeIdentifierProvider));
  }
}
