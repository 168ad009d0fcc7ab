package com.bradara.gaminghub.uclfantasy.framework.di

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.framework.datasource.InMemoryStoreImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The game's in-memory store, one for the whole app so every screen reads the same data. */
@Module
@InstallIn(SingletonComponent::class)
abstract class StoreModule {

    @Binds
    @Singleton
    abstract fun bindStore(inMemoryStoreImpl: InMemoryStoreImpl): Store
}
