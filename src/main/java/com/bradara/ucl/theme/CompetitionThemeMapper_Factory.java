/*
 * Produces CompetitionThemeMapper objects, which sit in the middle of the theme wiring in this
 * package. A mapper takes a CompetitionSwitcher, a DistributionHelper and a
 * CompetiotionGetterHelper. It is in turn required by the theme identifier provider factory and
 * the compose theme provider factory. Providers are only stored at construction, and get()
 * resolves them and calls newInstance.
 */
package com.bradara.ucl.theme;

import com.bradara.android.core.helper.CompetiotionGetterHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CompetitionThemeMapper_Factory implements Factory<CompetitionThemeMapper> {
  private final Provider<CompetitionSwitcher> competitionSwitcherProvider;

  private final Provider<DistributionHelper> distributionHelperProvider;

  private final Provider<CompetiotionGetterHelper> competiotionGetterHelperProvider;

  public CompetitionThemeMapper_Factory(Provider<CompetitionSwitcher> competitionSwitcherProvider,
      Provider<DistributionHelper> distributionHelperProvider,
      Provider<CompetiotionGetterHelper> competiotionGetterHelperProvider) {
    this.competitionSwitcherProvider = competitionSwitcherProvider;
    this.distributionHelperProvider = distributionHelperProvider;
    this.competiotionGetterHelperProvider = competiotionGetterHelperProvider;
  }

  @Override
  public CompetitionThemeMapper get() {
    // Resolving the switcher provider may in turn resolve its own Context, preferences and helper
    // providers, so one get() can build a chain of objects.
    return newInstance(competitionSwitcherProvider.get(), distributionHelperProvider.get(), competiotionGetterHelperProvider.get());
  }

  public static CompetitionThemeMapper_Factory create(
      Provider<CompetitionSwitcher> competitionSwitcherProvider,
      Provider<DistributionHelper> distributionHelperProvider,
      Provider<CompetiotionGetterHelper> competiotionGetterHelperProvider) {
    return new CompetitionThemeMapper_Factory(competitionSwitcherProvider, distributionHelperProvider, competiotionGetterHelperProvider);
  }

  /**
   * Builds a mapper from dependencies the caller already holds, skipping the providers.
   */
  public static CompetitionThemeMapper newInstance(CompetitionSwitcher competitionSwitcher,
      DistributionHelper distributionHelper, CompetiotionGetterHelper competiotionGetterHelper) {
    return new CompetitionThemeMapper(competitionSwitcher, distributionHelper, competiotionGetterHelper);
  }
}
