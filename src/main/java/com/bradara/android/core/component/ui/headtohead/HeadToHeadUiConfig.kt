/*
 * Layout flags for a head-to-head view; only the title is on by default.
 */
package com.bradara.android.core.component.ui.headtohead

data class HeadToHeadUiConfig(
    val showtitle: Boolean = true,
    val displayTopBottomBorder: Boolean,
    val addBottomMargin: Boolean
)
