/*
 * Fills a GalleryDetailFragment's themeProvider field from a Dagger Provider: create wraps the
 * provider, and injectMembers fetches a ThemeProvider and assigns it through the static setter.
 */
package com.bradara.ucl.ui.gallery;

import com.bradara.android.core.theme.compose.ThemeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GalleryDetailFragment_MembersInjector implements MembersInjector<GalleryDetailFragment> {
  private final Provider<ThemeProvider> themeProvider;

  public GalleryDetailFragment_MembersInjector(Provider<ThemeProvider> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<GalleryDetailFragment> create(
      Provider<ThemeProvider> themeProvider) {
    return new GalleryDetailFragment_MembersInjector(themeProvider);
  }

  @Override
  public void injectMembers(GalleryDetailFragment instance) {
    // get() runs again on every injectMembers call, so whether fragments share one ThemeProvider
    // depends on how the provider is scoped.
    injectThemeProvider(instance, themeProvider.get());
  }

  /**
   * The static setter lets other injection code assign the field directly with a value it already
   * holds.
   */
  @InjectedFieldSignature("com.bradara.ucl.ui.gallery.GalleryDetailFragment.themeProvider")
  public static void injectThemeProvider(GalleryDetailFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
