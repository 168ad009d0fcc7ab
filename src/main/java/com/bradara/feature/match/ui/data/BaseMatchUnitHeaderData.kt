/*
 * Sealed root for match unit headers, each carrying an optional title.
 */
package com.bradara.feature.match.ui.data

sealed class BaseMatchUnitHeaderData(open val title: String?)
