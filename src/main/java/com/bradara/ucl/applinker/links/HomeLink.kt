package com.bradara.ucl.applinker.links

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so its bindings resolve app-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
class HomeLink
