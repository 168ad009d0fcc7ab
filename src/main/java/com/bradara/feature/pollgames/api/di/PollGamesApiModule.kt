/*
 * Gives Hilt one IPollGamesApi for the whole app, built by createApi with the application context
 * against the Base.DIGITAL host.
 */
package com.bradara.feature.pollgames.api.di

import android.content.Context
import com.bradara.android.core.api.createApi
import com.bradara.android.core.api.Base
import com.bradara.feature.pollgames.api.IPollGamesApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The poll games API, read from the digital host of the current environment.
 */
@Module
@InstallIn(SingletonComponent::class)
object PollGamesApiModule {

    @Provides
    @Singleton
    fun providePollGamesApi(@ApplicationContext context: Context): IPollGamesApi =
        createApi(context, Base.DIGITAL, IPollGamesApi::class.java)
}
