/*
 * Reads an Android raw resource into a single String, line by line. The JvmName annotation lets
 * Java callers call it as FileHelper.readRawResource.
 */
@file:JvmName("FileHelper")

package com.bradara.feature.core.remotesettings.api.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import timber.log.Timber

fun readRawResource(resourceId: Int, context: Context): String? {
    // A bad resource id throws Resources.NotFoundException here, before the try, so only read
    // errors become null.
    val inputStream = context.resources.openRawResource(resourceId)
    val reader = BufferedReader(InputStreamReader(inputStream))
    val builder = StringBuilder()
    try {
        while (true) {
            val line = reader.readLine() ?: break
            builder.append(line)
            // Every line gets a trailing newline, including the last one, so "a\r\nb" becomes
            // "a\nb\n".
            builder.append("\n")
        }
        return builder.toString()
    } catch (e: IOException) {
        Timber.d(e)
        return null
    } finally {
        try {
            reader.close()
        } catch (e: IOException) {
            Timber.d(e)
        }
    }
}
