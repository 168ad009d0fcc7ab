/*
 * Formats a map entry as key=value text; a null value prints "null".
 */
package com.bradara.android.videoplayer.utils

internal object CustomParamFormatter : (Map.Entry<*, *>) -> String {
    override fun invoke(entry: Map.Entry<*, *>): String =
        entry.key.toString() + "=" + entry.value
}
