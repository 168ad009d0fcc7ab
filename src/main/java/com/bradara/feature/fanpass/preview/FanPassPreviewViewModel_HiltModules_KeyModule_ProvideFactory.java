/*
 * Supplies FanPassPreviewViewModel's fully qualified name as a String key that lets Hilt recognize
 * this view model.
 */
package com.bradara.feature.fanpass.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FanPassPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // A fixed string that must follow the class if its package or name changes.
    return "com.bradara.feature.fanpass.preview.FanPassPreviewViewModel";
  }

  public static final class InstanceHolder {
  }
}
