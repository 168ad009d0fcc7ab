package com.bradara.gaminghub.uclfantasy.framework.di.qualifier

import javax.inject.Qualifier

/** Marks the TeamManager of the flow that manages an existing team. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ManageTeamManager
