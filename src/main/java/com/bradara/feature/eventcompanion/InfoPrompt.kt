package com.bradara.feature.eventcompanion

/**
 * A notice the event companion screen shows once: the language prompt dialog or a snackbar
 * message.
 */
sealed class InfoPrompt
