/*
 * Sealed base for match header data, so every header variant carries a title.
 */
package com.bradara.android.core.component.ui.compose.match.header

sealed class BaseMatchUnitHeaderData(open val title: String)
