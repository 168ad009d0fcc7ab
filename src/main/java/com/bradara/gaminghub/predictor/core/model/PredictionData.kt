/*
 * Describes one typed prediction within a Prediction, stored as a Room row keyed by type and
 * predictionId, with the predicted value embedded and the team or squad objects kept only in JSON.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One of a user's predictions for a match.
 */
@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["type", "predictionId"])
data class PredictionData(
    @Json(name = "type") @ColumnInfo val type: String,
    @Json(name = "category") @ColumnInfo val category: String,
    @Json(name = "name") @ColumnInfo val name: String,
    @Json(name = "points") @ColumnInfo val points: Int,
    @Json(name = "prediction") @Embedded val prediction: PredictedData,
) {

    /**
     * Set by Prediction.store before insert; together with type it forms the primary key, so each
     * type appears once per prediction.
     */
    @ColumnInfo
    @Transient
    var predictionId: Int = 0

    @Ignore @Json(name = "data")
    var data: PredictedDataObjects? = null

    /**
     * Sentinels for the value extension: EMPTY when there is no data, DRAW when neither a team nor
     * a player id is set.
     */
    enum class DataValue(val value: Int) {
        EMPTY(-1),
        DRAW(0);
    }
}
