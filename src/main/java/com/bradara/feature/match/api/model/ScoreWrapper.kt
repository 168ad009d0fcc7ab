package com.bradara.feature.match.api.model

/**
 * The score of a match (aggregate, penalty, regular and total, each home and away) is the one the
 * core match API reads: one class under both names.
 */
typealias ScoreWrapper = com.bradara.android.core.api.match.model.ScoreWrapper
