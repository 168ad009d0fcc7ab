/*
 * Failed ApiResponse holding the error that caused it, which may be null.
 */
package com.bradara.android.core.api

@Deprecated("This class is used by generated .java code, use ApiResponse instead.")
internal data class Failure<out R : Any>(
    val error: Throwable?
) : ApiResponse<R>()
