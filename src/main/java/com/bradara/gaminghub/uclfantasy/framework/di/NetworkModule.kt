package com.bradara.gaminghub.uclfantasy.framework.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The game's network pieces; the Gson that reads its feeds and the cached feed entities. */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    fun gson(): Gson = Gson()
}
