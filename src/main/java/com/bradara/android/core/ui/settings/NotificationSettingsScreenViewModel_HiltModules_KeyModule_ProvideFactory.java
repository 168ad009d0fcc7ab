/*
 * Supplies, through Dagger's Factory of String, the fully qualified class name of
 * NotificationSettingsScreenViewModel; get() returns the same literal each time, and Hilt uses it
 * as the view model key. InstanceHolder is empty.
 */
package com.bradara.android.core.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.bradara.android.core.ui.settings.NotificationSettingsScreenViewModel";
  }

  public static final class InstanceHolder {
  }
}
