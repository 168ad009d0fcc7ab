/*
 * Provides, through Factory<String>, the fully qualified name of PodcastScreenViewModel as a
 * constant string.
 */
package com.bradara.ucl.ui.podcastfragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PodcastScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // No state is read, so every call returns the same literal.
    return "com.bradara.ucl.ui.podcastfragment.PodcastScreenViewModel";
  }

  public static final class InstanceHolder {
  }
}
