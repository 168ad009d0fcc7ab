/*
 * Supplies a BaseMatchDetailFragment with its CompetitionTheme.Factory. On each injectMembers
 * call, the Provider given at construction is asked for a factory, and the static helper writes it
 * straight into the fragment's field. The assignment is a plain field write, so that field must
 * stay non-private and keep the name recorded in InjectedFieldSignature.
 */
package com.bradara.android.core.ui.matchdetail;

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
public final class BaseMatchDetailFragment_MembersInjector<T extends Enum<?>> implements MembersInjector<BaseMatchDetailFragment<T>> {
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public BaseMatchDetailFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static <T extends Enum<?>> MembersInjector<BaseMatchDetailFragment<T>> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new BaseMatchDetailFragment_MembersInjector<T>(competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(BaseMatchDetailFragment<T> instance) {
    // get is called on every injection, so whether fragments share one factory depends on the
    // provider.
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.matchdetail.BaseMatchDetailFragment.competitionThemeFactory")
  public static <T extends Enum<?>> void injectCompetitionThemeFactory(
      BaseMatchDetailFragment<T> instance, CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
