/*
 * Dagger factory that supplies the share team view model's key string by delegating to
 * KeyModule.provide. create hands out one shared instance from the nested InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ShareTeamViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  /**
   * The static field is set when this holder class first loads, giving one instance without
   * locking.
   */
  public static final class InstanceHolder {
    private static final ShareTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareTeamViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ShareTeamViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
