/*
 * Sealed root for footer data: subclasses must share this package and module, so a when over its
 * variants can be exhaustive.
 */
package com.bradara.android.core.component.ui.compose.match.footer

sealed class BaseMatchUnitFooterData
