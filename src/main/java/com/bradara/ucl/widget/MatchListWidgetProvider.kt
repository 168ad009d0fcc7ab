package com.bradara.ucl.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.bradara.ucl.ui.MainActivity
import com.bradara.uel.R

/**
 * The home screen widget with the list of matches of the widget competitions. Its rows come from
 * MatchListWidgetService; MatchWidgetUpdateWorker keeps them fresh.
 */
class MatchListWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val serviceIntent = Intent(context, MatchListWidgetService::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The data makes the intent of each widget distinct, so each gets its own factory.
            serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))

            val views = RemoteViews(context.packageName, R.layout.widget_match_list)
            views.setRemoteAdapter(R.id.widget_match_list_view, serviceIntent)
            views.setEmptyView(R.id.widget_match_list_view, R.id.widget_match_list_empty)
            // A tap on a row opens the app.
            views.setPendingIntentTemplate(
                R.id.widget_match_list_view,
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        MatchWidgetUpdateScheduler.schedule(context, 0L, false)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == ACTION_REFRESH) {
            MatchWidgetUpdateScheduler.schedule(context, 0L, true)
        }
    }

    override fun onDisabled(context: Context) {
        MatchWidgetUpdateScheduler.cancel(context)
    }

    companion object {
        const val ACTION_REFRESH = "com.bradara.ucl.widget.ACTION_REFRESH"
    }
}
