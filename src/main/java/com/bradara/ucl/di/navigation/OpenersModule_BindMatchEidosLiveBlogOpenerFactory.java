/*
 * Declares the Dagger Factory type for MatchEidosLiveBlogOpener, with empty scope and qualifier
 * markers, and no fields or dependencies of its own.
 */
package com.bradara.ucl.di.navigation;

import com.bradara.feature.core.navigation.MatchEidosLiveBlogOpener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenersModule_BindMatchEidosLiveBlogOpenerFactory implements Factory<MatchEidosLiveBlogOpener> {
  @Override
  public MatchEidosLiveBlogOpener get() {
    throw null;
  }
}
