package com.bradara.android.core.push

import android.content.Context
import android.os.Handler
import com.pushwoosh.Pushwoosh
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.tags.TagsBundle
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object PushwooshHelper {

    /**
     * A null context does nothing. The load and send run in a new scope on Dispatchers.Default,
     * not tied to any lifecycle. [onSent] runs once the tags are sent.
     */
    fun updatePushChannelList(context: Context?, onSent: () -> Unit = {}) {
        context?.let {
            CoroutineScope(Dispatchers.Default).launch {
                val tagsBundle = UefaCoreConfiguration.current
                    .pushTagPreferences.loadTags()
                val callback = Callback<Void, PushwooshException> { result ->
                    if (result.isSuccess) {
                        Timber.d("Push tags sent")
                        onSent()
                    } else {
                        Timber.w("Push tags not sent")
                    }
                }
                if (context != null) {
                    val tagSender = TagSender(tagsBundle, callback)

                    Pushwoosh.getInstance().sendTags(tagsBundle, tagSender.retryCallback)
                }
            }
        }
    }

    private const val PREF_LAST_UPDATE_PUSH_CHANNEL = "PREF_LAST_UPDATE_PUSH_CHANNEL"

    /**
     * Starts the push session of this install: sends the current channel tags and, once they are
     * sent, records the push channel version they were written for, which the start-up reads to
     * skip this next time.
     */
    fun startSession(context: Context) {
        updatePushChannelList(context) {
            Preferences.getInstance(context).getSharedPrefs().edit()
                .putInt(PREF_LAST_UPDATE_PUSH_CHANNEL, UefaCoreConfiguration.current.pushChannelMinVersion)
                .apply()
        }
    }

    /** True when any match channel is on for the match. A null context reads as not registered. */
    fun isMatchRegistered(context: Context?, matchId: String): Boolean {
        val pushPreferences = context?.let { Preferences.getInstance(it).pushPreferences } ?: return false
        return PushChannel.forMatch().any { pushPreferences.isChannelEnabledFor(matchId, it.preferencesKey) }
    }

    /** Turns every match channel on for the match; the tags are sent again. */
    fun registerMatch(context: Context?, matchId: String) = setMatchRegistered(context, matchId, true)

    /** Turns every match channel off for the match; the tags are sent again. */
    fun unregisterMatch(context: Context?, matchId: String) = setMatchRegistered(context, matchId, false)

    private fun setMatchRegistered(context: Context?, matchId: String, enabled: Boolean) {
        val pushPreferences = context?.let { Preferences.getInstance(it).pushPreferences } ?: return
        PushChannel.forMatch().forEach { pushPreferences.setMatchChannelEnabled(matchId, it.preferencesKey, enabled) }
    }

    /**
     * One sender per bundle holds the retry counter, and its callback is built once, so every
     * resend adds to the same count.
     */
    class TagSender(val tagsBundle: TagsBundle, callback: Callback<Void, PushwooshException>?) {
        val retryCallback = RetrySendPushTagsCallback(this, callback)
        var retryCount = 0

        companion object
    }

    class RetrySendPushTagsCallback(
       val tagSender: TagSender,
       val callback: Callback<Void, PushwooshException>?,
    ) : Callback<Void, PushwooshException> {
        override fun process(result: Result<Void, PushwooshException>) {
            if (result.isSuccess) {
                callback?.process(result)
            } else {
                // Pre-increment allows four retries after the first failure, five attempts in all,
                // waiting 2, 4, 6 and 8 seconds.
                var doRetry = ++tagSender.retryCount < 5
                if (doRetry) {
                    val delay = 2000L * tagSender.retryCount
                    Timber.w("Send tags failed! retry in %d ms", delay)
                    // Handler() binds to the Looper of the thread running this callback.
                    Handler().postDelayed(PushTagRetryRunnable(tagSender), delay)
                } else {
                    Timber.e("Retry count exceeded! Send tags failed!")
                }

                // The outer callback hears only success or the final failure, never a failure that
                // will be retried.
                if (!doRetry) {
                    callback?.process(result)
                }
            }
        }

    }
}
