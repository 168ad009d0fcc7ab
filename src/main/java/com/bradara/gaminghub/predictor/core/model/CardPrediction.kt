/*
 * Prediction columns embedded in CardMatch under the prediction_ prefix, with both scores mutable
 * and nullable.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo

data class CardPrediction(
    @ColumnInfo
    val joker: Boolean,
    @ColumnInfo
    val points: Int,
    @ColumnInfo
    val hasPerfectScore: Boolean,

    @ColumnInfo
    var homeTeamScore: Int?,
    @ColumnInfo
    var awayTeamScore: Int?,
)
