@file:Suppress("ClassName")

package androidx.compose.ui.node

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel

/**
 * The app's own comparator that the minifier left under this name; [id] selects the ordering.
 * 10: the history season hub's matches, newest kick-off first, as the season query orders them.
 */
class b_2(private val id: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int = when (id) {
        10 -> compareValues(
            (second as HistoryMatchViewModel).matchTeaser.matchDateTime,
            (first as HistoryMatchViewModel).matchTeaser.matchDateTime
        )
        else -> throw IllegalArgumentException("No ordering $id")
    }
}
