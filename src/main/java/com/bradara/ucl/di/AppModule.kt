package com.bradara.ucl.di

import android.os.Build
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The app always talks to the production backends; the debug screens override hosts
     * elsewhere.
     */
    @Provides
    fun provideENV(): Environment = Environment.PROD

    /**
     * The client header sent with requests: app, version, package and build, then the Android
     * release of the device.
     */
    @Provides
    @Named("header")
    fun provideHeaderString(): String =
        "EUROPA_ANDROID/11.6.2 (com.bradara.uel; build:1643644337; Android " + Build.VERSION.RELEASE + ")"

    /**
     * Read again on every injection, so a language change reaches objects made later.
     */
    @Provides
    @Named("language")
    fun provideLanguage(): String = LanguageHelper.getCurrentLanguageString()
}
