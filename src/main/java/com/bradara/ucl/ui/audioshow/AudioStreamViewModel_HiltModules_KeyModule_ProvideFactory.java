/*
 * Provides the String key returned by AudioStreamViewModel_HiltModules.KeyModule.provide as a
 * binding. It uses one stateless factory instance kept in InstanceHolder.
 */
package com.bradara.ucl.ui.audioshow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AudioStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // get keeps no state and calls the static provide each time, so the key is not cached by this
    // factory.
    return provide();
  }

  public static AudioStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(AudioStreamViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AudioStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioStreamViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
