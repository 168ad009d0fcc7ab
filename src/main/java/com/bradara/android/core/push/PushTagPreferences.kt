/*
 * Loads, by suspending, the push tag bundle that is about to be sent.
 */
package com.bradara.android.core.push

import com.pushwoosh.tags.TagsBundle

interface PushTagPreferences {

    suspend fun loadTags(): TagsBundle
}
