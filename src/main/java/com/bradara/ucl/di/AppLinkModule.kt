package com.bradara.ucl.di

import com.bradara.ucl.applinker.AppLink
import com.google.common.collect.ImmutableSet
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Every link module adds its AppLink into the set; AppLinker receives them as one immutable set.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppLinkModule {

    @Provides
    fun provideAppLinks(links: Set<@JvmSuppressWildcards AppLink>): ImmutableSet<AppLink> =
        ImmutableSet.copyOf(links)
}
