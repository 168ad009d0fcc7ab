package com.bradara.android.core.api

/**
 * Helpers for building request values.
 */
object RequestHelper {

    /**
     * How a request treats the HTTP cache. Sent as the Cache-Control header value: DEFAULT lets
     * cached responses be used, NO_CACHE asks for a fresh response.
     */
    enum class CacheControl(private val headerValue: String) {
        DEFAULT("public"),
        NO_CACHE("no-cache");

        override fun toString(): String = headerValue
    }

    /** Joins the values with commas and no spaces, e.g. "a,b,c". */
    @JvmStatic
    fun buildCommaSeparatedString(values: Iterator<String>): String {
        val builder = StringBuilder()
        values.forEach { value ->
            if (builder.isNotEmpty()) builder.append(',')
            builder.append(value)
        }
        return builder.toString()
    }

    @JvmStatic
    fun buildCommaSeparatedString(values: Iterable<String>): String = buildCommaSeparatedString(values.iterator())
}
