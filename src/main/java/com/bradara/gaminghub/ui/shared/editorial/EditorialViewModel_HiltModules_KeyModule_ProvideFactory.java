/*
 * Supplies the EditorialViewModel key string by delegating to KeyModule.provide and checking that
 * the result is non-null. The factory holds no state, so create hands out one shared instance kept
 * in InstanceHolder, which is built the first time getInstance runs.
 */
package com.bradara.gaminghub.ui.shared.editorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = EditorialViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the module returned null, so null never reaches the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final EditorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorialViewModel_HiltModules_KeyModule_ProvideFactory();

    public static EditorialViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
