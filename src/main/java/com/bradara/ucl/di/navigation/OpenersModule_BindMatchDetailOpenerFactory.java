/*
 * Declares the Dagger Factory type for MatchDetailOpener, with empty scope and qualifier markers,
 * and no fields or dependencies of its own.
 */
package com.bradara.ucl.di.navigation;

import com.bradara.feature.match.presentation.navigation.MatchDetailOpener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenersModule_BindMatchDetailOpenerFactory implements Factory<MatchDetailOpener> {
  @Override
  public MatchDetailOpener get() {
    throw null;
  }
}
