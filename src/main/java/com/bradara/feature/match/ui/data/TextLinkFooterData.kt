package com.bradara.feature.match.ui.data

import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * Footer with a tappable text link (e.g. "details") that runs onClick.
 */
data class TextLinkFooterData(
    val title: ComposeStringBuilder,
    val onClick: () -> Unit,
) : BaseMatchUnitFooterData()
