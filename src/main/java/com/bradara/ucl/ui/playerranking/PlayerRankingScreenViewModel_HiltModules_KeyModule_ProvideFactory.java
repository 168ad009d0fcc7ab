/*
 * Supplies the String from PlayerRankingScreenViewModel_HiltModules.KeyModule.provide as a Dagger
 * factory; the factory holds no state, so create hands out one shared instance held by
 * InstanceHolder.
 */
package com.bradara.ucl.ui.playerranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerRankingScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerRankingScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if provide returns null, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(PlayerRankingScreenViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PlayerRankingScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerRankingScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
