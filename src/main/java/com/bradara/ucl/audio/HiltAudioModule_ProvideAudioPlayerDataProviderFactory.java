/*
 * Supplies an AudioPlayerDataProvider on each get() call by calling provideAudioPlayerDataProvider
 * on HiltAudioModule's INSTANCE; the factory keeps no state and caches nothing.
 */
package com.bradara.ucl.audio;

import com.example.android.uamp.common.AudioPlayerDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiltAudioModule_ProvideAudioPlayerDataProviderFactory implements Factory<AudioPlayerDataProvider> {
  @Override
  public AudioPlayerDataProvider get() {
    return HiltAudioModule.INSTANCE.provideAudioPlayerDataProvider();
  }

  public static final class InstanceHolder {
  }
}
