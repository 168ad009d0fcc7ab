package com.bradara.ucl.applinker.links

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt singleton module; both matches-and-draws link matchers hold an instance of it.
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchesDrawsLink
