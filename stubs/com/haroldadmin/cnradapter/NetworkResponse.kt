// Stand-in for NetworkResponseAdapter (com.haroldadmin.cnradapter; not served by any registry here): the
// answer of a Retrofit call, a success or one of the kinds of error.
package com.haroldadmin.cnradapter

import java.io.IOException

sealed class NetworkResponse<out S : Any, out E : Any> {

    /** A 2xx answer and its body. */
    data class Success<S : Any>(val body: S, val code: Int) : NetworkResponse<S, Nothing>()

    sealed class Error<out E : Any> : NetworkResponse<Nothing, E>()

    /** A non-2xx answer, with its error body when it could be read. */
    data class ServerError<E : Any>(val body: E?, val code: Int) : Error<E>()

    /** No answer: the connection failed. */
    data class NetworkError(val error: IOException) : Error<Nothing>()

    /** Anything else, such as a body that could not be read. */
    data class UnknownError(val error: Throwable) : Error<Nothing>()
}
