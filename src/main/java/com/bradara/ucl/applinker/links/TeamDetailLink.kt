package com.bradara.ucl.applinker.links

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module in the singleton component, passed as instance to makeLink.
 */
@Module
@InstallIn(SingletonComponent::class)
class TeamDetailLink
