package com.bradara.feature.common.datamodels.general

/**
 * The role of a match official or coach: the same model as the core component data's.
 */
typealias PersonRoleModel = com.bradara.android.core.component.data.PersonRoleModel
