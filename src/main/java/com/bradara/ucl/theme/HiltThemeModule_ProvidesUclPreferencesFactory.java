/*
 * Hands out IUclPreferences from HiltThemeModule with no dependencies, so create() always returns
 * the single holder instance.
 */
package com.bradara.ucl.theme;

import com.bradara.android.core.helper.IUclPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HiltThemeModule_ProvidesUclPreferencesFactory implements Factory<IUclPreferences> {
  @Override
  public IUclPreferences get() {
    // Nothing is cached here, and each get() calls the module method again.
    return providesUclPreferences();
  }

  public static HiltThemeModule_ProvidesUclPreferencesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IUclPreferences providesUclPreferences() {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HiltThemeModule.INSTANCE.providesUclPreferences());
  }

  public static final class InstanceHolder {
    private static final HiltThemeModule_ProvidesUclPreferencesFactory INSTANCE = new HiltThemeModule_ProvidesUclPreferencesFactory();

    private InstanceHolder() {}
  }
}
