package com.bradara.gaminghub.uclfantasy.framework.di.qualifier

import javax.inject.Qualifier

/** Marks the TeamManager of the team-creation flow. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CreateTeamManager
