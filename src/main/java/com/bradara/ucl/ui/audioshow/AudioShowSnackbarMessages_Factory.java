/*
 * Creates AudioShowSnackbarMessages from a Context supplied by a provider. get builds a new
 * instance per call, and newInstance is the direct constructor path.
 */
package com.bradara.ucl.ui.audioshow;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AudioShowSnackbarMessages_Factory implements Factory<AudioShowSnackbarMessages> {
  /**
   * The field is typed as plain Context. Which Context arrives depends on the provider given to
   * the constructor or to create.
   */
  private final Provider<Context> applicationContextProvider;

  public AudioShowSnackbarMessages_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AudioShowSnackbarMessages get() {
    // The Context is fetched at call time, not when the factory is built, so the provider is first
    // consulted on get.
    return newInstance(applicationContextProvider.get());
  }

  public static AudioShowSnackbarMessages_Factory create(
      Provider<Context> applicationContextProvider) {
    return new AudioShowSnackbarMessages_Factory(applicationContextProvider);
  }

  public static AudioShowSnackbarMessages newInstance(Context applicationContext) {
    return new AudioShowSnackbarMessages(applicationContext);
  }
}
