/*
 * Dagger members injector that fills the themeProvider field of a StatisticsHubPlayerFragment. It
 * keeps a Provider of ThemeProvider and, each time injectMembers runs, takes a value from it and
 * assigns it directly to the fragment.
 */
package com.bradara.android.core.ui.statistics.player;

import com.bradara.android.core.theme.compose.ThemeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class StatisticsHubPlayerFragment_MembersInjector implements MembersInjector<StatisticsHubPlayerFragment> {
  /**
   * Asked for a value only when injectMembers runs.
   */
  private final Provider<ThemeProvider> themeProvider;

  public StatisticsHubPlayerFragment_MembersInjector(Provider<ThemeProvider> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<StatisticsHubPlayerFragment> create(
      Provider<ThemeProvider> themeProvider) {
    return new StatisticsHubPlayerFragment_MembersInjector(themeProvider);
  }

  @Override
  public void injectMembers(StatisticsHubPlayerFragment instance) {
    injectThemeProvider(instance, themeProvider.get());
  }

  /**
   * The annotation names the field this static setter writes.
   */
  @InjectedFieldSignature("com.bradara.android.core.ui.statistics.player.StatisticsHubPlayerFragment.themeProvider")
  public static void injectThemeProvider(StatisticsHubPlayerFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
