/*
 * Injects the competition theme factory into a draw commentary fragment. The provider passed at
 * creation is queried on each injectMembers call. The static setter writes the result into the
 * fragment's field, and its annotation names that field for Dagger.
 */
package com.bradara.android.core.ui.draw.detail;

import com.bradara.android.core.hilt.CompetitionTheme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DrawCommentaryFragment_MembersInjector implements MembersInjector<DrawCommentaryFragment> {
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public DrawCommentaryFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static MembersInjector<DrawCommentaryFragment> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new DrawCommentaryFragment_MembersInjector(competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(DrawCommentaryFragment instance) {
    // A fresh get happens for every injection, so whether fragments share one factory depends on
    // the provider's scope.
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.draw.detail.DrawCommentaryFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(DrawCommentaryFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
