package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel

/**
 * The history screens' match comparator; [id] selects the ordering.
 * 10: the history season hub's matches, newest kick-off first, as the season query orders them.
 */
class HistoryMatchComparator(private val id: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int = when (id) {
        10 -> compareValues(
            (second as HistoryMatchViewModel).matchTeaser.matchDateTime,
            (first as HistoryMatchViewModel).matchTeaser.matchDateTime
        )
        else -> throw IllegalArgumentException("No ordering $id")
    }
}
