/*
 * Builds a CompetitionTheme from a competition id given at call time, plus a theme provider and a
 * resources provider that injection supplies, so callers hand over only the id.
 */
package com.bradara.android.core.hilt;

import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CompetitionTheme_AssistedFactory  implements CompetitionTheme.Factory {
  private final Provider<ThemeProvider> themeProvider;

  private final Provider<UefaUiResourcesProvider<CoreUiResources>> resourcesProvider;

  @Inject
  public CompetitionTheme_AssistedFactory(
      Provider<ThemeProvider> themeProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> resourcesProvider) {
    this.themeProvider = themeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CompetitionTheme create(String competitionId) {
    // The providers are read on every call, so each create pairs the given id with whatever
    // instances the providers return at that moment.
    return new CompetitionTheme(themeProvider.get(), resourcesProvider.get(), competitionId);
  }
}
