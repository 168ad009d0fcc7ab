/*
 * Supplies EventCompanionSettingsViewModel's fully qualified name as a String key for Hilt's view
 * model lookup.
 */
package com.bradara.feature.eventcompanion.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class EventCompanionSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // The constant must match the class's real package and name, or the key no longer refers to
    // it.
    return "com.bradara.feature.eventcompanion.settings.EventCompanionSettingsViewModel";
  }

  public static final class InstanceHolder {
  }
}
