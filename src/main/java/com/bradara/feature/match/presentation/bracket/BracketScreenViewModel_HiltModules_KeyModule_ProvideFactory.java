/*
 * Supplies the fully qualified class name of BracketScreenViewModel as a String. get() returns the
 * same constant on every call, and the nested InstanceHolder has no members.
 */
package com.bradara.feature.match.presentation.bracket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BracketScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.bradara.feature.match.presentation.bracket.BracketScreenViewModel";
  }

  public static final class InstanceHolder {
  }
}
