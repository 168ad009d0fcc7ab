/*
 * Supplies the fully qualified class name of DetailedPlayerRankingScreenViewModel as a String.
 * get() returns the same constant on every call, and InstanceHolder has no members.
 */
package com.bradara.feature.playerranking.screens.detailed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailedPlayerRankingScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.bradara.feature.playerranking.screens.detailed.DetailedPlayerRankingScreenViewModel";
  }

  public static final class InstanceHolder {
  }
}
