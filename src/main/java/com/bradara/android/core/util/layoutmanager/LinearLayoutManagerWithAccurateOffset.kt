/*
 * Gives a RecyclerView a vertical scroll offset built from measured item heights instead of the
 * default estimate. After each layout, onLayoutCompleted records the height of every attached
 * child by adapter position. computeVerticalScrollOffset then adds up the recorded heights of all
 * items above the first visible one, plus how far that item is scrolled off the top. A position
 * that was never laid out adds zero, so the offset is exact only after the earlier items have been
 * seen.
 */
package com.bradara.android.core.util.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.helper.UiHelper
import java.util.LinkedHashMap

class LinearLayoutManagerWithAccurateOffset(val context: Context?, private val contaisToolbarSpacing: Boolean): LinearLayoutManager(context) {

    private val childSizesMap: MutableMap<Int, Int> = LinkedHashMap()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        val firstChildPosition = findFirstVisibleItemPosition()
        val firstChild = findViewByPosition(firstChildPosition)

        var scrolledY: Int

        if (firstChild != null) {
            // y is negative when the first item sits partly above the top, so negating it gives
            // the part already scrolled past.
            scrolledY = -firstChild.y.toInt()
            var i = 0

            while (i++ < firstChildPosition) {
                scrolledY += childSizesMap[i-1] ?: 0
            }

            // When toolbar spacing is enabled the toolbar height is added as well; a null context
            // adds nothing.
            if(contaisToolbarSpacing) {
                scrolledY += context?.let { UiHelper.getToolbarHeight(it) } ?: 0
            }
        } else {
            scrolledY = super.computeVerticalScrollOffset(state)
        }

        return scrolledY
    }

    override fun onLayoutCompleted(recyclerViewState: RecyclerView.State?) {
        super.onLayoutCompleted(recyclerViewState)

        val childCount = childCount

        if (childCount > 0) {
            var i = 0

            while (i++ < childCount) {

                val child: View? = super.getChildAt(i-1)

                if (child != null) {
                    // Heights are keyed by adapter position, so a later layout overwrites the
                    // height stored for that position.
                    this.childSizesMap[getPosition(child)] = child.height
                }
            }
        }
    }
}
