package com.bradara.feature.common.datamodels.clublogo

/**
 * The size a club logo is shown at: small, medium or large.
 */
enum class ClubLogoSize {
    S,
    M,
    L,
}
