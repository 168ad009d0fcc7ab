/*
 * Injects the single themeProvider field of InfoPromptBottomSheetFragment. The provider given at
 * construction is asked for a value on each injectMembers call, and the static setter assigns that
 * value.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import com.bradara.android.core.theme.compose.ThemeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoPromptBottomSheetFragment_MembersInjector implements MembersInjector<InfoPromptBottomSheetFragment> {
  private final Provider<ThemeProvider> themeProvider;

  public InfoPromptBottomSheetFragment_MembersInjector(Provider<ThemeProvider> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<InfoPromptBottomSheetFragment> create(
      Provider<ThemeProvider> themeProvider) {
    return new InfoPromptBottomSheetFragment_MembersInjector(themeProvider);
  }

  @Override
  public void injectMembers(InfoPromptBottomSheetFragment instance) {
    // A fresh get on each call means every injected fragment receives whatever the provider's
    // scope yields at that moment.
    injectThemeProvider(instance, themeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.ucl.ui.onboarding.dialogs.InfoPromptBottomSheetFragment.themeProvider")
  public static void injectThemeProvider(InfoPromptBottomSheetFragment instance,
      ThemeProvider themeProvider) {
    // Direct field access from this class requires the fragment's field to be non-private.
    instance.themeProvider = themeProvider;
  }
}
