package com.bradara.hospitality.moreorless

/**
 * The screen a hospitality push opens for a match (intent extra "matchRef") is the game's activity.
 */
typealias MoreOrLessActivity = com.bradara.uclmoreorless.MoreOrLessActivity
