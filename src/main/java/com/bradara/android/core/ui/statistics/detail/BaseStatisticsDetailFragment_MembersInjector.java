/*
 * Sets the themeProvider field of a BaseStatisticsDetailFragment from a Provider held by this
 * injector. Each injectMembers call asks the Provider for a value and passes it to the static
 * injectThemeProvider. Other code can also call that static method directly to assign a known
 * ThemeProvider without going through a Provider.
 */
package com.bradara.android.core.ui.statistics.detail;

import com.bradara.android.core.theme.compose.ThemeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseStatisticsDetailFragment_MembersInjector implements MembersInjector<BaseStatisticsDetailFragment> {
  private final Provider<ThemeProvider> themeProvider;

  public BaseStatisticsDetailFragment_MembersInjector(Provider<ThemeProvider> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<BaseStatisticsDetailFragment> create(
      Provider<ThemeProvider> themeProvider) {
    return new BaseStatisticsDetailFragment_MembersInjector(themeProvider);
  }

  @Override
  public void injectMembers(BaseStatisticsDetailFragment instance) {
    // get is called on every injection, so whether instances share a ThemeProvider depends on the
    // Provider's scope.
    injectThemeProvider(instance, themeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.statistics.detail.BaseStatisticsDetailFragment.themeProvider")
  public static void injectThemeProvider(BaseStatisticsDetailFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
