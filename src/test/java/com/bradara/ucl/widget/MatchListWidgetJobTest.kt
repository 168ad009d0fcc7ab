package com.bradara.ucl.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.uel.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.concurrent.thread

/**
 * J44: a placed match-list widget gets its rows (the widget competitions' matches from the
 * replacement server) and plans its next refresh.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MatchListWidgetJobTest {
    @Test
    fun placedWidgetListsTheMatches() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost()
        host.launch()
        host.run(5_000)
        // The launcher places the widget: Android calls the provider's onUpdate.
        val ids = shadowOf(AppWidgetManager.getInstance(app))
            .createWidgets(MatchListWidgetProvider::class.java, R.layout.widget_match_list, 1)
        assertTrue(ids.isNotEmpty())
        // The launcher binds the list's RemoteViewsService and asks its factory for the rows
        // (onDataSetChanged runs on a binder thread).
        val intent = Intent(app, MatchListWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0])
        val factory = Robolectric.buildService(MatchListWidgetService::class.java, intent).create().get().onGetViewFactory(intent)
        factory.onCreate()
        val loader = thread { factory.onDataSetChanged() }
        while (loader.isAlive) host.run(200)
        val rows = (0 until factory.count).map { i ->
            val row = factory.getViewAt(i).apply(app, FrameLayout(app))
            listOf(R.id.widget_match_home_team, R.id.widget_match_centre, R.id.widget_match_away_team)
                .joinToString(" ") { (row.findViewById<TextView>(it)).text.toString() }
        }
        println("WIDGET ROWS $rows")
        assertTrue(rows.toString(), rows.contains("Northbridge FC 2 - 1 Real Valdera"))
        // Placing it planned the refresh work.
        assertTrue(androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("MATCH_WIDGET_UPDATE").get().isNotEmpty())
    }
}
