package com.bradara.feature.common.datamodels.general

/**
 * Sort order of a list an API returns; sent by constant name.
 */
enum class Order {
    ASC,
    DESC,
}
