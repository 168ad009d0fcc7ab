/*
 * Supplies the fully qualified class name of RecentSearchViewModel as a String. get() returns the
 * same constant on every call, and the nested InstanceHolder has no members.
 */
package com.bradara.feature.map.presentation.views.search.recent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.bradara.feature.map.presentation.views.search.recent.RecentSearchViewModel";
  }

  public static final class InstanceHolder {
  }
}
