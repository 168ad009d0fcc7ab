/*
 * Footer data for a text link whose click handler runs with a Context receiver.
 */
package com.bradara.android.core.component.ui.compose.match.footer

import android.content.Context

data class TextLinkFooterData(val title: String, val onClick: Context.() -> Unit): BaseMatchUnitFooterData()
