package com.bradara.ucl.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Plans the refreshes of the match list widget: a one-off MatchWidgetUpdateWorker run, and an
 * alarm that asks for the next run after the interval the worker chose.
 */
object MatchWidgetUpdateScheduler {

    private const val WORK_NAME = "MATCH_WIDGET_UPDATE"
    private const val ALARM_REQUEST_CODE = 7301

    /**
     * Runs the worker after the delay once the network is up. With replace, a run already
     * waiting is replaced; otherwise it is kept and this request dropped.
     */
    fun schedule(context: Context, delayMillis: Long, replace: Boolean) {
        val request = OneTimeWorkRequestBuilder<MatchWidgetUpdateWorker>()
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME,
            if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            request
        )
    }

    /**
     * True when at least one match list widget is placed on the home screen.
     */
    fun hasWidgetsWork(context: Context): Boolean =
        AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, MatchListWidgetProvider::class.java))
            .isNotEmpty()

    /**
     * Sets (or moves) the alarm that wakes the widget provider after the interval to refresh.
     */
    fun setLiveRefreshAlarm(context: Context, intervalMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + intervalMillis,
            refreshIntent(context)
        )
    }

    /**
     * Stops the planned refreshes, once no widget is left.
     */
    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(refreshIntent(context))
    }

    private fun refreshIntent(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            ALARM_REQUEST_CODE,
            Intent(context, MatchListWidgetProvider::class.java).setAction(MatchListWidgetProvider.ACTION_REFRESH),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
