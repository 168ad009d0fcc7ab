/*
 * Dagger members injector that sets the competitionThemeFactory field of a
 * StatisticsHubOverviewFragment. It holds a Provider, asks it for a CompetitionTheme.Factory on
 * each injectMembers call, and writes the result straight into the fragment's field.
 */
package com.bradara.android.core.ui.statistics.overview;

import com.bradara.android.core.hilt.CompetitionTheme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class StatisticsHubOverviewFragment_MembersInjector implements MembersInjector<StatisticsHubOverviewFragment> {
  /**
   * The Provider is queried at injection time, not when this injector is built.
   */
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public StatisticsHubOverviewFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static MembersInjector<StatisticsHubOverviewFragment> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new StatisticsHubOverviewFragment_MembersInjector(competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(StatisticsHubOverviewFragment instance) {
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  /**
   * Static so the assignment can also be made without an injector instance; the annotation records
   * the exact field it writes.
   */
  @InjectedFieldSignature("com.bradara.android.core.ui.statistics.overview.StatisticsHubOverviewFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(StatisticsHubOverviewFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
