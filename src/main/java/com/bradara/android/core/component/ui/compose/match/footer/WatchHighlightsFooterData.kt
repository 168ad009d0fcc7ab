/*
 * Footer data whose click handler gets a Context passed in when it is called.
 */
package com.bradara.android.core.component.ui.compose.match.footer

import android.content.Context

data class WatchHighlightsFooterData(val onClick: (Context) -> Unit) : BaseMatchUnitFooterData()
