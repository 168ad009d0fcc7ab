/*
 * Fills the two injectable fields of a ClubMatchesFragment, its CompetitionTheme.Factory and its
 * SettingsHelperV2, from Dagger providers. injectMembers takes a value from each provider at call
 * time and hands it to one static setter per field. The setters are public and static, so a single
 * field can also be assigned without an injector instance. Each setter writes straight to the
 * fragment's field, so those fields have to stay reachable from this package.
 */
package com.bradara.android.core.ui.club;

import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.rest.settings.SettingsHelperV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClubMatchesFragment_MembersInjector implements MembersInjector<ClubMatchesFragment> {
  // Providers are kept rather than values, so each injectMembers call fetches the dependencies
  // anew.
  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  public ClubMatchesFragment_MembersInjector(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  public static MembersInjector<ClubMatchesFragment> create(
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<SettingsHelperV2> settingsHelperProvider) {
    return new ClubMatchesFragment_MembersInjector(competitionThemeFactoryProvider, settingsHelperProvider);
  }

  // Assigns the theme factory before the settings helper. Whether repeated calls get the same
  // objects depends only on how the providers are scoped.
  @Override
  public void injectMembers(ClubMatchesFragment instance) {
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
  }

  // The annotation names the exact fragment field that this setter writes.
  @InjectedFieldSignature("com.bradara.android.core.ui.club.ClubMatchesFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(ClubMatchesFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }

  // Plain field assignment with no null check, so a null from the provider is stored as is.
  @InjectedFieldSignature("com.bradara.android.core.ui.club.ClubMatchesFragment.settingsHelper")
  public static void injectSettingsHelper(ClubMatchesFragment instance,
      SettingsHelperV2 settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }
}
