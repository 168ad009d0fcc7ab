/*
 * Exposes the StatsViewModel key as a Dagger Factory of String. Both get and the static provide
 * fetch it from KeyModule.provide and hand it through Preconditions.c before returning it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.stats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // No state is kept, so one instance serves all callers; it is built when InstanceHolder is first
  // touched, on the first create call.
  public static StatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = StatsViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  private static final class InstanceHolder {
    private static final StatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
