package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySrpBannerViewModel

internal class AddDecadesBannerInsertFunction(
        val list : MutableList<Any>,
        val index: Int
) : (HistorySrpBannerViewModel) -> List<Any> {

    /**
     * Inserts banner representation into list of items
     */
    override fun invoke(viewItem: HistorySrpBannerViewModel): List<Any> {
        // An index equal to the size takes the append branch, with the same result. On an empty
        // list the banner is dropped, so an empty result stays empty.
        if (list.size > index) {
            // Adds banner at the given index
            list.add(index, viewItem)
        } else if (!list.isEmpty()) {
            // Index lies beyond the end of a non-empty list -> add at the end
            list.add(viewItem)
        }

        // The caller's list is changed in place; a copy is returned.
        return list.toList()
    }
}
