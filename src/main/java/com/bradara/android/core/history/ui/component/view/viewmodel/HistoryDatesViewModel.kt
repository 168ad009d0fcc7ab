/*
 * Declares the actions for a history dates element: a title request that returns nothing, and a
 * click handler for the dates.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel

interface HistoryDatesViewModel {
    fun getTitle()

    fun onDatesClick()
}
