/*
 * Fills the three injected fields of a YourTeamsFragment from providers held by the injector. The
 * providers are fixed at construction, either directly or through create, and each call to
 * injectMembers asks every provider for a value and assigns it to the fragment's matching field.
 * The static inject methods each set one field, so they can also be called on their own.
 */
package com.bradara.ucl.ui.onboarding.yourteams;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class YourTeamsFragment_MembersInjector implements MembersInjector<YourTeamsFragment> {
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider;

  private final Provider<ThemeProvider> themeProvider;

  // Supplies the settings helper that injectMembers assigns last.
  private final Provider<SettingsHelperV2> settingsHelperProvider;

  public YourTeamsFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider,
      Provider<ThemeProvider> themeProvider, Provider<SettingsHelperV2> settingsHelperProvider) {
    this.uiResourceProvider = uiResourceProvider;
    this.themeProvider = themeProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  // Static counterpart of the constructor that returns the injector under its MembersInjector
  // interface.
  public static MembersInjector<YourTeamsFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourceProvider,
      Provider<ThemeProvider> themeProvider, Provider<SettingsHelperV2> settingsHelperProvider) {
    return new YourTeamsFragment_MembersInjector(uiResourceProvider, themeProvider, settingsHelperProvider);
  }

  // Runs the three assignments in a fixed order; a provider that throws stops the rest and leaves
  // the later fields unset.
  @Override
  public void injectMembers(YourTeamsFragment instance) {
    injectUiResourceProvider(instance, uiResourceProvider.get());
    injectThemeProvider(instance, themeProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
  }

  // The annotation records the fully qualified field this method writes; it assigns the field
  // directly, so that field cannot be private.
  @InjectedFieldSignature("com.bradara.ucl.ui.onboarding.yourteams.YourTeamsFragment.uiResourceProvider")
  public static void injectUiResourceProvider(YourTeamsFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResourceProvider) {
    instance.uiResourceProvider = uiResourceProvider;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.onboarding.yourteams.YourTeamsFragment.themeProvider")
  public static void injectThemeProvider(YourTeamsFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.onboarding.yourteams.YourTeamsFragment.settingsHelper")
  public static void injectSettingsHelper(YourTeamsFragment instance,
      SettingsHelperV2 settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }
}
