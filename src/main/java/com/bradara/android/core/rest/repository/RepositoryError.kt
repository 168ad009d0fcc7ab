package com.bradara.android.core.rest.repository

/**
 * The error a repository load hands to its [RepositoryCallback]; it carries the original error
 * as its cause.
 */
class RepositoryError(cause: Throwable) : Exception(cause.message, cause) {

    companion object {
        /** Wraps [throwable], or returns it when it already is a RepositoryError. */
        @JvmStatic
        fun with(throwable: Throwable): RepositoryError = throwable as? RepositoryError ?: RepositoryError(throwable)
    }
}
