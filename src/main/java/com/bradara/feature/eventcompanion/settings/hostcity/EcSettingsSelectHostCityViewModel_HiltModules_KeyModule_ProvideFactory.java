/*
 * Supplies EcSettingsSelectHostCityViewModel's fully qualified name as a String key for Hilt's
 * view model lookup.
 */
package com.bradara.feature.eventcompanion.settings.hostcity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class EcSettingsSelectHostCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Must stay in step with the class's actual package and name whenever either changes.
    return "com.bradara.feature.eventcompanion.settings.hostcity.EcSettingsSelectHostCityViewModel";
  }

  public static final class InstanceHolder {
  }
}
