/*
 * Adds a given fragment to a fragment transaction's container as a two-argument function, so a
 * caller can apply it to any transaction and container id.
 */
package com.bradara.feature.match.presentation.center

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.bradara.feature.match.ui.match.center.models.TabUiModel

internal class MatchDetailPageTransaction(
    private val fragment: Fragment,
    private val tab: TabUiModel.Tab,
) : Function2<FragmentTransaction, Int, Unit> {

    override fun invoke(transaction: FragmentTransaction, containerId: Int) {
        // The tag is the decimal string of the tab's hash code, so two tabs with equal hash codes
        // get the same tag.
        transaction.add(
            containerId,
            fragment,
            tab.hashCode().toString()
        )
    }
}
