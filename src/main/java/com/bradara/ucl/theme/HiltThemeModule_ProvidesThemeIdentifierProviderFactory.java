/*
 * Derives a UefaThemeIdentifierProvider from a CompetitionThemeMapper. get() resolves the mapper
 * provider and passes the mapper to HiltThemeModule.providesThemeIdentifierProvider, whose result
 * must not be null.
 */
package com.bradara.ucl.theme;

import com.bradara.android.core.theme.compose.UefaThemeIdentifierProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class HiltThemeModule_ProvidesThemeIdentifierProviderFactory implements Factory<UefaThemeIdentifierProvider> {
  private final Provider<CompetitionThemeMapper> competitionThemeMapperProvider;

  public HiltThemeModule_ProvidesThemeIdentifierProviderFactory(
      Provider<CompetitionThemeMapper> competitionThemeMapperProvider) {
    this.competitionThemeMapperProvider = competitionThemeMapperProvider;
  }

  @Override
  public UefaThemeIdentifierProvider get() {
    // The mapper is resolved on every call, so each identifier provider is built from whatever
    // mapper the provider returns at that moment.
    return providesThemeIdentifierProvider(competitionThemeMapperProvider.get());
  }

  public static HiltThemeModule_ProvidesThemeIdentifierProviderFactory create(
      Provider<CompetitionThemeMapper> competitionThemeMapperProvider) {
    return new HiltThemeModule_ProvidesThemeIdentifierProviderFactory(competitionThemeMapperProvider);
  }

  public static UefaThemeIdentifierProvider providesThemeIdentifierProvider(
      CompetitionThemeMapper competitionThemeMapper) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(HiltThemeModule.INSTANCE.providesThemeIdentifierProvider(competitionThemeMapper));
  }
}
