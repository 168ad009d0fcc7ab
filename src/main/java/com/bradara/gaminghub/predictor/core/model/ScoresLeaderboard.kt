/*
 * Holds a user's leaderboard standing: points, position and the overall user count, parsed from
 * JSON.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoresLeaderboard(
   @Json(name = "points")  val points: Int,
   @Json(name = "position")  val position: Int,
   @Json(name = "users_overall")  val usersOverall: Int
)
