/*
 * Dagger Factory type for PlayerRankingScreenViewModel, carrying the scope, qualifier and
 * DaggerGenerated metadata annotations.
 */
package com.bradara.feature.playerranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerRankingScreenViewModel_Factory implements Factory<PlayerRankingScreenViewModel> {
  @Override
  public PlayerRankingScreenViewModel get() {
    throw null;
  }
}
