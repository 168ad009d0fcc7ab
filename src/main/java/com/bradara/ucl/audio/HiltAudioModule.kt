/*
 * Supplies AudioPlayerDataProviderImpl as the AudioPlayerDataProvider binding in the singleton
 * component.
 */
package com.bradara.ucl.audio

import com.example.android.uamp.common.AudioPlayerDataProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HiltAudioModule {

    /**
     * Unscoped, so every injection builds a new instance.
     */
    @Provides
    fun provideAudioPlayerDataProvider(): AudioPlayerDataProvider = AudioPlayerDataProviderImpl()
}
