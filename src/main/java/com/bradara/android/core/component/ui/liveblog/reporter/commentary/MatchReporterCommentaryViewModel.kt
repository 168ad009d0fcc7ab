/*
 * Content for a reporter commentary: its text and the movement method for links in it.
 */
package com.bradara.android.core.component.ui.liveblog.reporter.commentary

import com.bradara.feature.core.utils.InternalLinkMovementMethod

interface MatchReporterCommentaryViewModel {
    val text: String
    val movementMethod: InternalLinkMovementMethod
}
