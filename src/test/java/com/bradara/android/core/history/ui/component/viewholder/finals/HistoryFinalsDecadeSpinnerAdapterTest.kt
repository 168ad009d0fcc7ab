/*
 * Checks that HistoryFinalsDecadeSpinnerAdapter shows decades as text. A null entry shows as the
 * all-seasons label in the colour given to the constructor. A decade year shows with an "s"
 * suffix, even when a view from an earlier position is reused.
 */
package com.bradara.android.core.history.ui.component.viewholder.finals

import android.app.Application
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import com.bradara.uel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J13: the history finals' decade filter lists all seasons first, then each decade by its label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryFinalsDecadeSpinnerAdapterTest {

    @Test
    fun decadesShowAsLabels() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        // Color.RED is the colour passed to the constructor, and the closed view's text is checked
        // against it.
        val adapter = HistoryFinalsDecadeSpinnerAdapter(context, Color.RED)
        // Positions follow insertion order: 0 is the null entry, 1 is 2020 and 2 is 1990.
        adapter.addAll(null, 2020, 1990)

        // Passing null as the recycled view makes the adapter create a new one for position 0.
        val closed = adapter.getView(0, null, parent).findViewById<TextView>(R.id.title)
        assertEquals(context.getString(R.string.History_Finals_Filter_AllSeasons), closed.text.toString())
        assertEquals(Color.RED, closed.currentTextColor)
        // A reused view shows the newly chosen decade.
        assertEquals("1990s", adapter.getView(2, closed.parent as android.view.View, parent).findViewById<TextView>(R.id.title).text.toString())
    }
}
