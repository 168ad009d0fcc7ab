package com.bradara.gaminghub.bracket.core.model

// Derives the display status from the prediction flag and the tournament stage.
val Card?.status: Card.Status?
    get() = if (this == null) null else when {
        // comingSoon overrides everything else, so a card still marked as coming soon never shows
        // a prediction status.
        comingSoon -> Card.Status.SOON
        // Any stage other than pre-tournament or post-tournament counts as in progress: LIVE with
        // a prediction, MISSING without.
        hasPrediction -> when (stage) {
            Card.Stages.PRE_TOURNAMENT.stage -> Card.Status.READY
            Card.Stages.POST_TOURNAMENT.stage -> Card.Status.RESULTS
            else -> Card.Status.LIVE
        }

        else -> when (stage) {
            Card.Stages.PRE_TOURNAMENT.stage -> Card.Status.EMPTY
            Card.Stages.POST_TOURNAMENT.stage -> Card.Status.LATE
            else -> Card.Status.MISSING
        }
    }
