/*
 * Dagger Factory type for MatchesScreenViewModel, carrying the scope, qualifier and
 * DaggerGenerated metadata annotations.
 */
package com.bradara.feature.match.presentation.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchesScreenViewModel_Factory implements Factory<MatchesScreenViewModel> {
  @Override
  public MatchesScreenViewModel get() {
    throw null;
  }
}
