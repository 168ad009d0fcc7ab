/*
 * Content for a liveblog summary: a title, body text and the movement method for its links.
 */
package com.bradara.android.core.component.ui.liveblog.summary

import com.bradara.feature.core.utils.InternalLinkMovementMethod

interface LiveblogSummaryViewModel {
    val title: String
    val text: String
    val movementMethod: InternalLinkMovementMethod
}
