/*
 * Lists the two badge sizes that Status maps to pixel dimensions.
 */
package com.bradara.gaminghub.predictor.core.ui

enum class StatusSize {
    SMALL,
    NORMAL
}
