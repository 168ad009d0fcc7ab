/*
 * Reads a raw resource as text line by line. A read error is logged and gives null, and the reader
 * is closed whatever the read outcome.
 */
package com.bradara.android.core.helper

import android.content.Context
import androidx.annotation.RawRes
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileHelper {

    @JvmStatic
    fun getStringFromFile(context: Context, @RawRes rawResId: Int): String? {
        val inputStream = readRawFile(context, rawResId)
        return convertStreamToString(inputStream)
    }

    private fun readRawFile(context: Context, @RawRes rawResId: Int): InputStream {
        return context.resources.openRawResource(rawResId)
    }

    private fun convertStreamToString(inputStream: InputStream): String? {
        val inputStreamReader = BufferedReader(InputStreamReader(inputStream))
        return try {
            val builder = StringBuilder()
            var line: String?
            while (inputStreamReader.readLine().also { line = it } != null) {
                builder.append(line).append("\n")
            }
            builder.toString()
        } catch (e: IOException) {
            Timber.e(e)
            null
        } finally {
            closeQuietly(inputStreamReader)
        }
    }

    /**
     * A failed close is logged, not thrown, so it cannot replace the result or error from the
     * read.
     */
    private fun closeQuietly(reader: BufferedReader?) {
        try {
            reader?.close()
        } catch (e: IOException) {
            Timber.e(e)
        }
    }
}
