package com.bradara.feature.common.datamodels.competition

/**
 * Whether clubs or national teams play the competition; the remote settings name it by constant.
 */
enum class CompetitionType {
    CLUB,
    NATIONAL,
}
