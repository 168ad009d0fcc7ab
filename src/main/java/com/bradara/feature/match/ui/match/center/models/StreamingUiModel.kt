/*
 * Holds the list of header videos, each a MatchHeaderVideoUiModel subtype.
 */
package com.bradara.feature.match.ui.match.center.models

data class StreamingUiModel(
    val videos: List<MatchHeaderVideoUiModel>,
)
