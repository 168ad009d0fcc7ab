/*
 * Supplies CompetitionTheme_AssistedFactory instances to the injection graph by holding the two
 * providers and passing the providers themselves, not their values, into each new factory. The
 * static create builds this wrapper, and get builds a fresh assisted factory on every call through
 * newInstance. Code that already holds the providers can call newInstance directly.
 */
package com.bradara.android.core.hilt;

import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CompetitionTheme_AssistedFactory_Factory implements Factory<CompetitionTheme_AssistedFactory> {
  private final Provider<ThemeProvider> themeProvider;

  private final Provider<UefaUiResourcesProvider<CoreUiResources>> resourcesProvider;

  public CompetitionTheme_AssistedFactory_Factory(Provider<ThemeProvider> themeProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> resourcesProvider) {
    this.themeProvider = themeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CompetitionTheme_AssistedFactory get() {
    // Passing the providers, not their values, defers reading the theme and resources until
    // CompetitionTheme_AssistedFactory.create runs.
    return newInstance(themeProvider, resourcesProvider);
  }

  public static CompetitionTheme_AssistedFactory_Factory create(
      Provider<ThemeProvider> themeProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> resourcesProvider) {
    return new CompetitionTheme_AssistedFactory_Factory(themeProvider, resourcesProvider);
  }

  public static CompetitionTheme_AssistedFactory newInstance(
      Provider<ThemeProvider> themeProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> resourcesProvider) {
    return new CompetitionTheme_AssistedFactory(themeProvider, resourcesProvider);
  }
}
