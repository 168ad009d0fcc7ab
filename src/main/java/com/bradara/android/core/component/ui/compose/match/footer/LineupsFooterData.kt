/*
 * Footer variant with no fields, so one shared object instance stands for every use.
 */
package com.bradara.android.core.component.ui.compose.match.footer

object LineupsFooterData : BaseMatchUnitFooterData()
