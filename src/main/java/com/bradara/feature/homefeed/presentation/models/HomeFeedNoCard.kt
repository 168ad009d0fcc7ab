package com.bradara.feature.homefeed.presentation.models

/**
 * No event companion card is shown.
 */
object HomeFeedNoCard : HomeFeedEcCards()
