package com.bradara.feature.homefeed.presentation.models

/**
 * The event companion card shown on top of the home feed: a spectator card, a targeted message, or
 * none.
 */
sealed class HomeFeedEcCards
