package com.bradara.ucl.applinker.links

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in SingletonComponent, so it lasts as long as the app.
 */
@Module
@InstallIn(SingletonComponent::class)
class PlayerRankingLink
