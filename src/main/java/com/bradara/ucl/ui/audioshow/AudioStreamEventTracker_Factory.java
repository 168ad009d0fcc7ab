/*
 * Supplies new AudioStreamEventTracker objects, which take no dependencies, through a single
 * stateless factory instance.
 */
package com.bradara.ucl.ui.audioshow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AudioStreamEventTracker_Factory implements Factory<AudioStreamEventTracker> {
  @Override
  public AudioStreamEventTracker get() {
    return newInstance();
  }

  public static AudioStreamEventTracker_Factory create() {
    // InstanceHolder is loaded on first use, so the shared factory is created only when create is
    // first called.
    return InstanceHolder.INSTANCE;
  }

  public static AudioStreamEventTracker newInstance() {
    // Each call yields a new tracker; any sharing of one tracker would have to come from scoping
    // outside this class.
    return new AudioStreamEventTracker();
  }

  public static final class InstanceHolder {
    private static final AudioStreamEventTracker_Factory INSTANCE = new AudioStreamEventTracker_Factory();

    private InstanceHolder() {}
  }
}
