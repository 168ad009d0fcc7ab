/*
 * Text of a snackbar InfoPrompt offered to the hub screen.
 */
package com.bradara.feature.eventcompanion

data class SnackbarPromptData(
    val message: String,
) : InfoPrompt()
