/*
 * Fills a HospitalityHubFragment's uiResources and competitionThemeFactory fields from Dagger
 * providers. The injector resolves both providers on each injectMembers call and passes the
 * results to static per-field setters, which can also be called alone with values already in hand.
 */
package com.bradara.ucl.ui.hospitality.v2;

import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HospitalityHubFragment_MembersInjector implements MembersInjector<HospitalityHubFragment> {
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  /**
   * Holds the providers without resolving them, so no value is fetched until injectMembers runs.
   */
  public HospitalityHubFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
  }

  public static MembersInjector<HospitalityHubFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider) {
    return new HospitalityHubFragment_MembersInjector(uiResourcesProvider, competitionThemeFactoryProvider);
  }

  @Override
  public void injectMembers(HospitalityHubFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh instance
    // depends on the binding's scope.
    injectUiResources(instance, uiResourcesProvider.get());
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.hospitality.v2.HospitalityHubFragment.uiResources")
  public static void injectUiResources(HospitalityHubFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    // Assigns the field directly, so it must be visible from this package; the annotation above
    // names that field.
    instance.uiResources = uiResources;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.hospitality.v2.HospitalityHubFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(HospitalityHubFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    // Same direct assignment with no null check, so whatever the provider returned is stored as
    // is.
    instance.competitionThemeFactory = competitionThemeFactory;
  }
}
