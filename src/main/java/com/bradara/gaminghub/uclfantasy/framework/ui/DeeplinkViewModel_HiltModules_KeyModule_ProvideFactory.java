/*
 * Exposes KeyModule.provide as a factory of the key string. Both get and the static provide return
 * that key after passing it through Preconditions.c. create hands out one shared factory object.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key comes straight from KeyModule.provide, so changing that literal changes what this
    // factory returns.
    String key = DeeplinkViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  // The holder delays building the shared factory until create first touches INSTANCE.
  public static final class InstanceHolder {
    private static final DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
