/*
 * Dagger factory that supplies a String key for AllStandingsComposeHubViewModel: get returns the
 * view model's fully qualified class name as a fixed literal, so every call yields the same key.
 */
package com.bradara.ucl.ui.standings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllStandingsComposeHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel";
  }

  public static final class InstanceHolder {
  }
}
