package com.bradara.feature.pollgames

/**
 * What the user did with a poll, sent to the analytics as the event action (in lower case).
 */
enum class PollgamesBlueconicActions {
    OPENED,
    VOTED,
}
