/*
 * Supplies the fully qualified class name of MoreMenuViewModel as a String. get() returns the same
 * constant every time.
 */
package com.bradara.feature.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.bradara.feature.menu.MoreMenuViewModel";
  }

  public static final class InstanceHolder {
  }
}
