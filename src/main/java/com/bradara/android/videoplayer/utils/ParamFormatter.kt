/*
 * Formats a map entry as key=value text, e.g. a→1 gives "a=1".
 */
package com.bradara.android.videoplayer.utils

internal object ParamFormatter : (Map.Entry<*,*>) -> String {
    override fun invoke(entry: Map.Entry<*, *>): String =
        entry.key.toString() + "=" + entry.value
}
