/*
 * Holds one user's prediction for a match as both a Moshi JSON model and a Room entity, and stores
 * it together with its typed prediction rows and the players they reference.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.db.DB

/**
 * A prediction for a match.
 */
@JsonClass(generateAdapter = true)
@Entity
data class Prediction(
    @Json(name = "id") @ColumnInfo @PrimaryKey val id: Int,
    @Json(name = "joker") @ColumnInfo val joker: Boolean,
    @Json(name = "points") @ColumnInfo val points: Int,
    @Json(name = "live_points") @ColumnInfo val livePoints: Int,
    @Json(name = "has_perfect_score") @ColumnInfo val hasPerfectScore: Boolean,
    @Json(name = "has_perfect_score_and_bonus") @ColumnInfo val hasPerfectScoreAndBonus: Boolean,
) {
    @ColumnInfo
    @Transient
    var matchId: Int = 0

    @ColumnInfo
    @Transient
    var userId: Int = 0

    /**
     * Room ignores this list; store saves its entries as separate PredictionData rows.
     */
    @Ignore @Json(name = "types")
    var types: List<PredictionData> = emptyList()

    /**
     * The type "fixture_score" marks the main prediction, and every other type counts as
     * secondary.
     */
    val mainPrediction: PredictionData? get() = types.firstOrNull { it.type == "fixture_score" }
    val secondaryPredictions: List<PredictionData> get() = types.filter { it.type != "fixture_score" }

    suspend fun store(db: DB, matchId: Int) {
        this.matchId = matchId
        db.predictions().upsert(this)

        // Deleting first drops types no longer in the list, so the stored rows match it exactly.
        db.predictionData().deleteForPrediction(id)
        types.forEach { type ->
            type.predictionId = id
            db.predictionData().insert(type)
            type.data?.player?.let { player ->
                db.players().upsert(player)
            }
        }
    }
}
