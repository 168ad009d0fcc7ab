/*
 * Fills the injected competition theme factory field of a DrawGroupFragment. injectMembers asks
 * the provider for a factory on every call and passes it to the static setter, which writes the
 * field directly.
 */
package com.bradara.android.core.ui.draw.detail;

import com.bradara.android.core.hilt.CompetitionTheme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DrawGroupFragment_MembersInjector implements MembersInjector<DrawGroupFragment> {
  /**
   * A provider is held rather than a factory, so each injection fetches its value only when it
   * runs.
   */
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public DrawGroupFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static MembersInjector<DrawGroupFragment> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new DrawGroupFragment_MembersInjector(competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(DrawGroupFragment instance) {
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  /**
   * Public and static, so a factory can be set on a fragment without a provider; the annotation
   * names the field it fills.
   */
  @InjectedFieldSignature("com.bradara.android.core.ui.draw.detail.DrawGroupFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(DrawGroupFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
