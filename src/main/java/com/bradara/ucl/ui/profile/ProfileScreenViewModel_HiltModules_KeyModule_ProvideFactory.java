/*
 * Provides, through Factory<String>, the fully qualified name of ProfileScreenViewModel as a
 * constant string.
 */
package com.bradara.ucl.ui.profile;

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
public final class ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // The value depends on no input, so any instance and any number of calls give the same string.
    return "com.bradara.ucl.ui.profile.ProfileScreenViewModel";
  }

  public static final class InstanceHolder {
  }
}
