package com.bradara.android.core.api

/**
 * Converts the exception into a [ResultWrapper.Failure].
 */
fun toFailure(exception: Throwable): ResultWrapper.Failure = ResultWrapper.Failure(exception)
