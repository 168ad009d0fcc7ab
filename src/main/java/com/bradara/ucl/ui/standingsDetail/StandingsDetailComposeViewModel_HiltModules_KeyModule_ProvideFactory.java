/*
 * Dagger factory supplying the String key for StandingsDetailComposeViewModel: get returns that
 * class's fully qualified name as a literal, identical on every call; InstanceHolder is an empty
 * nested class.
 */
package com.bradara.ucl.ui.standingsDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingsDetailComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeViewModel";
  }

  public static final class InstanceHolder {
  }
}
