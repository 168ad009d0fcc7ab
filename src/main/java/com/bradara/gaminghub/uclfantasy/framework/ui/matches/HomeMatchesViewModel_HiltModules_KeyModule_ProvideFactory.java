/*
 * Supplies the HomeMatchesViewModel key string as a Factory. Both get and the static provide read
 * HomeMatchesViewModel_HiltModules.KeyModule.provide, pass the result to Preconditions.c and
 * return it unchanged. create returns one shared factory held in InstanceHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  // A static entry point, so callers can fetch the key without a factory instance; get simply
  // delegates here.
  public static String provide() {
    String key = HomeMatchesViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  // INSTANCE is built when this holder class is first initialized, so every create call returns
  // the same object.
  public static final class InstanceHolder {
    private static final HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
