/*
 * Dagger factory that supplies the price view model's key string by delegating to
 * KeyModule.provide. create returns one shared instance held by the nested InstanceHolder, whose
 * static field is set when that holder class first loads, so no locking is needed.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Keeps no state, so every call yields the same constant string as the static provide.
    return provide();
  }

  public static PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = PriceFilterPopupViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory();

    public static PriceFilterPopupViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
