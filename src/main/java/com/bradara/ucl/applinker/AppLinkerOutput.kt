package com.bradara.ucl.applinker

/**
 * What an adapter reads out of an incoming link: a push notification or a universal link, each
 * naming the competition it belongs to.
 */
sealed interface AppLinkerOutput {
    val competitionId: String
}
