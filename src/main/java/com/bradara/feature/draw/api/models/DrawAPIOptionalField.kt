package com.bradara.feature.draw.api.models

/**
 * Optional parts of a draw that the draws API adds when they are named in its fields parameter.
 */
enum class DrawAPIOptionalField {
    POTS,
    RESULTS
}
