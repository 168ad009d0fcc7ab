package com.bradara.android.core.api

/**
 * The outcome of an API call: [Success] with the response data, or [Failure] with the error.
 */
sealed class ApiResponse<out R>
