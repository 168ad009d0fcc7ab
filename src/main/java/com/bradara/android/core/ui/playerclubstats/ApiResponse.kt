/*
 * Models the state of a request as loading, success carrying data, or failure carrying a possibly
 * null throwable, with companion factories returning the base ApiResponse type.
 */
package com.bradara.android.core.ui.playerclubstats

sealed class ApiResponse<out T> {
    object Loading : ApiResponse<Nothing>()
    data class Success<T>(val data: T) : ApiResponse<T>()
    data class Failure(val error: Throwable?) : ApiResponse<Nothing>()

    companion object {
        fun <T> success(data: T): ApiResponse<T> = Success(data)

        fun error(error: Throwable?): ApiResponse<Nothing> = Failure(error)
    }
}
