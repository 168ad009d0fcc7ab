/*
 * Dagger factory that returns the fully qualified class name of
 * TeamNotificationSettingsBottomSheetViewModel as a String, from a module named as a key module.
 */
package com.bradara.ucl.ui.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamNotificationSettingsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // The same literal is returned on every call, with no dependencies needed.
    return "com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetViewModel";
  }

  public static final class InstanceHolder {
  }
}
