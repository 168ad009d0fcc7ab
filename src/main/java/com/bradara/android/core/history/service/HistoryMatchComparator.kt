package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel

/**
 * The history season hub's matches, newest kick-off first, as the season query orders them.
 */
class HistoryMatchComparator : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int = compareValues(
        (second as HistoryMatchViewModel).matchTeaser.matchDateTime,
        (first as HistoryMatchViewModel).matchTeaser.matchDateTime
    )
}
