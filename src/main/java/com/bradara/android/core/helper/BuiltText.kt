package com.bradara.android.core.helper

/**
 * Text built in a buffer, as the adapters' toString() write it.
 */
object BuiltText {

    /**
     * The text built in a buffer of [capacity] characters, as the adapters' toString() write it;
     * [message] names the expression when the result is null.
     */
    @JvmStatic
    fun of(capacity: Int, text: String, message: String): String =
        requireNotNull(StringBuilder(capacity).append(text).toString()) { message }
}
