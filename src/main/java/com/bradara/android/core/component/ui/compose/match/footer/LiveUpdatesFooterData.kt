/*
 * Footer variant with no fields, declared as a singleton object like the lineups footer.
 */
package com.bradara.android.core.component.ui.compose.match.footer

object LiveUpdatesFooterData : BaseMatchUnitFooterData()
