package com.bradara.android.core.rest.service

/**
 * The sort order under its older name: one enum, [com.bradara.feature.common.datamodels.general.Order].
 */
typealias Order = com.bradara.feature.common.datamodels.general.Order
