package com.bradara.android.core.component.ui.compose.dialog

import androidx.compose.ui.text.AnnotatedString
import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * What an alert dialog shows: a title, a message (the annotated one wins over the plain one), an
 * optional single-choice list, and its two buttons. The positive button gets the chosen index
 * (null when the dialog has no list).
 */
data class AlertDialogComposeData(
    val title: ComposeStringBuilder? = null,
    val message: ComposeStringBuilder? = null,
    val annotatedMessage: AnnotatedString? = null,
    val items: List<ComposeStringBuilder> = emptyList(),
    val selectedIndex: Int? = null,
    val positiveButton: SelectionAction,
    val negativeButton: Action,
    val preselect: Boolean = false,
    val onDismiss: (() -> Unit)? = null,
) {
    /** A button that reports the chosen list index. */
    data class SelectionAction(
        val text: ComposeStringBuilder,
        val onClick: (Int?) -> Unit,
    )

    /** A plain button. */
    data class Action(
        val text: ComposeStringBuilder,
        val onClick: () -> Unit,
    )
}
