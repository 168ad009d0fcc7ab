/*
 * Turns KeyModule.provide into a factory of the FantasyViewModel key string. get delegates to the
 * static provide, which fetches the key and passes it through Preconditions.c before returning it.
 * create returns the single factory held by InstanceHolder.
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
public final class FantasyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FantasyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The value here comes straight from the string literal in
    // FantasyViewModel_HiltModules.KeyModule.
    String key = FantasyViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  // The holder creates the shared factory once, on the first read of INSTANCE through create.
  public static final class InstanceHolder {
    private static final FantasyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FantasyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
