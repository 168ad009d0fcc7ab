package com.bradara.feature.common.datamodels.general

/**
 * The models of the features validate themselves the same way the core models do.
 */
typealias Validatable = com.bradara.android.core.api.validation.Validatable
