/*
 * Injects the competition theme factory into a CoreMatchLiveBlogFragment. Each injectMembers call
 * takes a value from the provider and writes it straight into the fragment's field. The static
 * helper does only the field assignment, so it can be used with a factory that was obtained
 * elsewhere.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import com.bradara.android.core.hilt.CompetitionTheme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CoreMatchLiveBlogFragment_MembersInjector implements MembersInjector<CoreMatchLiveBlogFragment> {
  /**
   * Held as a provider so the factory is fetched when injection happens, not when this injector is
   * built.
   */
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  public CoreMatchLiveBlogFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static MembersInjector<CoreMatchLiveBlogFragment> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new CoreMatchLiveBlogFragment_MembersInjector(competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(CoreMatchLiveBlogFragment instance) {
    // The provider is asked again on every call, so each fragment instance gets whatever the
    // provider returns at that moment.
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.matchdetail.liveblog.CoreMatchLiveBlogFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(CoreMatchLiveBlogFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
