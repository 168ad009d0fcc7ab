package com.bradara.android.core.rest.repository

/**
 * Receives the outcome of a repository load: the loaded data, or the error that stopped it.
 */
interface RepositoryCallback<T> {

    fun success(data: T)

    fun failure(error: RepositoryError)
}
