/*
 * Creates CompetitionSwitcher objects from a Context, an IUclPreferences and a
 * CompetiotionGetterHelper, each supplied through a Provider. The constructor and create only
 * store the providers. get() pulls one value from each and forwards them to newInstance. The
 * switchers built here are the input that CompetitionThemeMapper_Factory and the compose theme
 * provider factory take through their own Provider fields.
 */
package com.bradara.ucl.theme;

import android.content.Context;

import com.bradara.android.core.helper.CompetiotionGetterHelper;
import com.bradara.android.core.helper.IUclPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CompetitionSwitcher_Factory implements Factory<CompetitionSwitcher> {
  private final Provider<Context> contextProvider;

  private final Provider<IUclPreferences> uclPreferencesProvider;

  private final Provider<CompetiotionGetterHelper> competiotionGetterHelperProvider;

  public CompetitionSwitcher_Factory(Provider<Context> contextProvider,
      Provider<IUclPreferences> uclPreferencesProvider,
      Provider<CompetiotionGetterHelper> competiotionGetterHelperProvider) {
    this.contextProvider = contextProvider;
    this.uclPreferencesProvider = uclPreferencesProvider;
    this.competiotionGetterHelperProvider = competiotionGetterHelperProvider;
  }

  @Override
  public CompetitionSwitcher get() {
    // Each call yields a new CompetitionSwitcher, and all three providers are queried before the
    // constructor runs.
    return newInstance(contextProvider.get(), uclPreferencesProvider.get(), competiotionGetterHelperProvider.get());
  }

  public static CompetitionSwitcher_Factory create(Provider<Context> contextProvider,
      Provider<IUclPreferences> uclPreferencesProvider,
      Provider<CompetiotionGetterHelper> competiotionGetterHelperProvider) {
    return new CompetitionSwitcher_Factory(contextProvider, uclPreferencesProvider, competiotionGetterHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static CompetitionSwitcher newInstance(Context context,
      IUclPreferences uclPreferences, CompetiotionGetterHelper competiotionGetterHelper) {
    return new CompetitionSwitcher(context, uclPreferences, competiotionGetterHelper);
  }
}
