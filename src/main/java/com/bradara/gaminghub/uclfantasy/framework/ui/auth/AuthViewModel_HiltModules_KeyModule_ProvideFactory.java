/*
 * Supplies the AuthViewModel key string from KeyModule through a Dagger Factory of String. Both
 * get and the static provide read KeyModule.provide, pass the value to Preconditions.c, and return
 * it. create hands out one shared factory held by InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = AuthViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * This instance is created once, when InstanceHolder is first used on a create call. The
     * factory has no fields, so one instance serves every caller.
     */
    private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AuthViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
