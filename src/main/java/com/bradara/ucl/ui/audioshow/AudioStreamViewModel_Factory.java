/*
 * Assembles AudioStreamViewModel from four dependencies: a Context, a MusicServiceConnection,
 * AudioShowSnackbarMessages and an AudioStreamEventTracker. get reads all four providers and
 * passes the values to newInstance, which calls the view model constructor in the same order. The
 * snackbar and tracker types have their own factories in this package. Those factories can serve
 * as the providers here, since each implements Factory for its type.
 */
package com.bradara.ucl.ui.audioshow;

import android.content.Context;

import com.example.android.uamp.common.MusicServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AudioStreamViewModel_Factory implements Factory<AudioStreamViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<MusicServiceConnection> musicServiceConnectionProvider;

  private final Provider<AudioShowSnackbarMessages> snackbarMessagesProvider;

  private final Provider<AudioStreamEventTracker> audioStreamEventTrackerProvider;

  /**
   * Providers are only stored here and none is read until get, so building the factory creates no
   * dependency.
   */
  public AudioStreamViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<MusicServiceConnection> musicServiceConnectionProvider,
      Provider<AudioShowSnackbarMessages> snackbarMessagesProvider,
      Provider<AudioStreamEventTracker> audioStreamEventTrackerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.musicServiceConnectionProvider = musicServiceConnectionProvider;
    this.snackbarMessagesProvider = snackbarMessagesProvider;
    this.audioStreamEventTrackerProvider = audioStreamEventTrackerProvider;
  }

  @Override
  public AudioStreamViewModel get() {
    // Providers are called left to right on each get. If the snackbar and tracker providers are
    // the factories in this package, every call also makes a fresh AudioShowSnackbarMessages and
    // AudioStreamEventTracker along with the view model.
    return newInstance(applicationContextProvider.get(), musicServiceConnectionProvider.get(), snackbarMessagesProvider.get(), audioStreamEventTrackerProvider.get());
  }

  public static AudioStreamViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<MusicServiceConnection> musicServiceConnectionProvider,
      Provider<AudioShowSnackbarMessages> snackbarMessagesProvider,
      Provider<AudioStreamEventTracker> audioStreamEventTrackerProvider) {
    return new AudioStreamViewModel_Factory(applicationContextProvider, musicServiceConnectionProvider, snackbarMessagesProvider, audioStreamEventTrackerProvider);
  }

  /**
   * The argument order matches the view model constructor. A change to that constructor must be
   * mirrored here, in get, in create and in the fields.
   */
  public static AudioStreamViewModel newInstance(Context applicationContext,
      MusicServiceConnection musicServiceConnection, AudioShowSnackbarMessages snackbarMessages,
      AudioStreamEventTracker audioStreamEventTracker) {
    return new AudioStreamViewModel(applicationContext, musicServiceConnection, snackbarMessages, audioStreamEventTracker);
  }
}
