/*
 * Supplies, as a Dagger Factory of String, the key returned by
 * MatchesScreenViewModel_HiltModules.KeyModule.provide, and throws if that method returns null.
 */
package com.bradara.ucl.ui.matchesScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MatchesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is enough; the holder class creates it
    // when the holder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out a null key.
    return Preconditions.checkNotNullFromProvides(MatchesScreenViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MatchesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchesScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
