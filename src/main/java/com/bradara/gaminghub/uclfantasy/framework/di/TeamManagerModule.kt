package com.bradara.gaminghub.uclfantasy.framework.di

import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManagerImpl
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One team manager for the flow that builds a new team and one for the flow that manages the
 * saved team, each shared by the screens of its flow.
 */
@Module
@InstallIn(SingletonComponent::class)
object TeamManagerModule {

    @Provides
    @Singleton
    @CreateTeamManager
    fun provideCreateTeamManager(): TeamManager = TeamManagerImpl()

    @Provides
    @Singleton
    @ManageTeamManager
    fun provideManageTeamManager(): TeamManager = TeamManagerImpl()
}
