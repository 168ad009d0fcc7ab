/*
 * A YouTube header video entry with id, title and a float videoPosition.
 */
package com.bradara.feature.match.ui.match.center.models

data class YoutubeStreamUiModel(
    val videoId: String,
    val videoTitle: String,
    val videoPosition: Float,
): MatchHeaderVideoUiModel()
