/*
 * Resends the sender's tags with its retry callback, so each failure counts toward its retry
 * limit.
 */
package com.bradara.android.core.push

import com.pushwoosh.Pushwoosh

class PushTagRetryRunnable(private val tagSender: PushwooshHelper.TagSender) : Runnable {

    override fun run() {
        Pushwoosh.getInstance().sendTags(tagSender.tagsBundle, tagSender.retryCallback)
    }
}
