package com.bradara.gaminghub.predictor.core.screens.dialogs

/**
 * Data class for defining a confirmation dialog.
 *
 * This structure encapsulates all necessary information to display and manage
 * a confirmation dialog, including dynamic titles, descriptions, button labels,
 * and the action triggered when the user confirms the prompt.
 *
 * @property title Optional string resource ID for the dialog title.
 * @property text Optional string resource ID for the dialog description or message body.
 * @property buttonConfirm Optional string resource ID for the positive action button label.
 * @property buttonCancel Optional string resource ID for the negative or dismissal button label.
 * @property action Optional lambda invoked when the user confirms the prompt.
 */
data class ConfirmationData(
    val title: Int? = null,
    val text: Int? = null,
    val buttonConfirm: Int? = null,
    val buttonCancel: Int? = null,
    val action: (() -> Unit)? = null,
)
