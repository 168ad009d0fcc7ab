package com.bradara.feature.common.datamodels.general

/**
 * The continental confederation a national team or club belongs to; the APIs name it by constant.
 */
enum class Confederation {
    UEFA,
    CONMEBOL,
    CONCACAF,
    CAF,
    AFC,
    OFC,
}
