/*
 * Dagger factory that returns the fully qualified class name of FixturesAndResultsViewModel as a
 * String, from a module named as a key module.
 */
package com.bradara.ucl.ui.matches.fixturesAndResults;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FixturesAndResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // A constant: every call returns the same literal and builds nothing.
    return "com.bradara.ucl.ui.matches.fixturesAndResults.FixturesAndResultsViewModel";
  }

  public static final class InstanceHolder {
  }
}
