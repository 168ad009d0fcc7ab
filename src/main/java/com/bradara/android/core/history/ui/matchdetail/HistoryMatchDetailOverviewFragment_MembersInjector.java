/*
 * Dagger members injector that fills the competitionThemeFactory field of
 * HistoryMatchDetailOverviewFragment. It keeps a Provider, and on each injectMembers call it asks
 * the provider for a factory and writes it through the static helper. Other generated code can
 * also call that helper directly with a factory it has already resolved.
 */
package com.bradara.android.core.history.ui.matchdetail;

import com.bradara.android.core.hilt.CompetitionTheme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryMatchDetailOverviewFragment_MembersInjector implements MembersInjector<HistoryMatchDetailOverviewFragment> {
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public HistoryMatchDetailOverviewFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static MembersInjector<HistoryMatchDetailOverviewFragment> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new HistoryMatchDetailOverviewFragment_MembersInjector(competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(HistoryMatchDetailOverviewFragment instance) {
    // The provider is queried on each injection; whether instances are shared depends on how the
    // factory is bound.
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  // Records the fully qualified name of the field this helper writes.
  @InjectedFieldSignature("com.bradara.android.core.history.ui.matchdetail.HistoryMatchDetailOverviewFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(HistoryMatchDetailOverviewFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    // A plain field write, which is why the target field must be public.
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
