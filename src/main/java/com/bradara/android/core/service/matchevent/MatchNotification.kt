package com.bradara.android.core.service.matchevent

/**
 * An in-app notification about a live match event (a goal, the full time, a penalty shoot-out),
 * or [NothingToBeDisplayed] when an event gives none.
 */
sealed class MatchNotification

/** The event gives no notification. */
object NothingToBeDisplayed : MatchNotification()
