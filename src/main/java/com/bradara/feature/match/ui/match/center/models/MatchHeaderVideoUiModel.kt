package com.bradara.feature.match.ui.match.center.models

/**
 * A video of the match header: a video of the app's own player or a YouTube stream.
 */
sealed class MatchHeaderVideoUiModel
