/*
 * Fills three injected fields of NotificationSettingsFragment from Dagger providers. The providers
 * are captured once at construction. Every injectMembers call asks each provider for a value and
 * passes it to a static per-field setter, in the order uiResources, settingsHelper, themeProvider.
 * The static setters can also be called alone to set a single field.
 */
package com.bradara.ucl.ui.notifications;

import com.bradara.android.core.hilt.CoreUiResources;
import com.bradara.android.core.rest.settings.SettingsHelperV2;
import com.bradara.android.core.theme.compose.ThemeProvider;
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider;

  private final Provider<SettingsHelperV2> settingsHelperProvider;

  private final Provider<ThemeProvider> themeProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<SettingsHelperV2> settingsHelperProvider, Provider<ThemeProvider> themeProvider) {
    this.uiResourcesProvider = uiResourcesProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvider,
      Provider<SettingsHelperV2> settingsHelperProvider, Provider<ThemeProvider> themeProvider) {
    return new NotificationSettingsFragment_MembersInjector(uiResourcesProvider, settingsHelperProvider, themeProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // Each field is assigned right after its provider returns, so if a later provider throws, the
    // earlier fields stay set and the later ones keep their previous values.
    injectUiResources(instance, uiResourcesProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectThemeProvider(instance, themeProvider.get());
  }

  /**
   * The annotation names the fragment field that this method assigns; the string and the
   * assignment below refer to the same field.
   */
  @InjectedFieldSignature("com.bradara.ucl.ui.notifications.NotificationSettingsFragment.uiResources")
  public static void injectUiResources(NotificationSettingsFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResources) {
    // The field is written directly from another class, so it cannot be private on the fragment.
    instance.uiResources = uiResources;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.notifications.NotificationSettingsFragment.settingsHelper")
  public static void injectSettingsHelper(NotificationSettingsFragment instance,
      SettingsHelperV2 settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.notifications.NotificationSettingsFragment.themeProvider")
  public static void injectThemeProvider(NotificationSettingsFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
