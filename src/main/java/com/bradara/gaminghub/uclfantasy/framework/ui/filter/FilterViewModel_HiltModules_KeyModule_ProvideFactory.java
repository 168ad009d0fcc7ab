/*
 * Supplies the FilterViewModel key string to Dagger as a Factory. Both get and the static provide
 * call KeyModule.provide, pass the result to Preconditions.c, and return it. create hands out a
 * single shared instance held by InstanceHolder, which the JVM initializes on first access to that
 * class.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = FilterViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first initialized; the factory has no fields, so every
     * caller can share it.
     */
    private static final FilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterViewModel_HiltModules_KeyModule_ProvideFactory();

    public static FilterViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
