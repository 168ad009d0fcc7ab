/*
 * Supplies the fully qualified class name of the audio show view model as a String through
 * Dagger's Factory interface.
 */
package com.bradara.feature.podcast.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioShowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // This literal is not tied to the class, so moving or renaming the view model leaves it stale
    // until edited.
    return "com.bradara.feature.podcast.presentation.AudioShowViewModel";
  }

  public static final class InstanceHolder {
  }
}
