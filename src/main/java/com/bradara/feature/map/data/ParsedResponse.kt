package com.bradara.feature.map.data

/*
    Used in the repository layer to notify any visitor (parent layers) about the success of the execution as well as
    any errors that occurred
 */
sealed class ParsedResponse<out T> {
    data class Success<out T>(val data: T) : ParsedResponse<T>()
    /**
     * code defaults to 1 when the caller gives none.
     */
    data class Error(val code: Int = 1, val message: String) : ParsedResponse<Nothing>()
}
