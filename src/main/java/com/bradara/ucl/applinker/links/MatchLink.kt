package com.bradara.ucl.applinker.links

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component; its factory builds the match app link.
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchLink
