// Stand-in for NetworkResponseAdapter (com.haroldadmin.cnradapter; not served by any registry here): the
// Retrofit call adapter for service methods returning NetworkResponse<S, E> (as suspend functions, or as
// Call<NetworkResponse<S, E>>). Failures become values instead of exceptions.
package com.haroldadmin.cnradapter

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // An error type that no converter can read gives a null converter in this stub, so every
        // server error then carries a null body; the library asks Retrofit for that converter
        // without catching, so creating such a service method fails.
        val errorConverter: Converter<ResponseBody, Any>? =
            if (errorType == Unit::class.java) null
            else try {
                retrofit.responseBodyConverter(errorType, annotations)
            } catch (e: IllegalArgumentException) {
                null
            }
        return NetworkResponseCallAdapter(successType, errorType, errorConverter)
    }
}

private class NetworkResponseCallAdapter(
    private val successType: Type,
    private val errorType: Type,
    private val errorConverter: Converter<ResponseBody, Any>?,
) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> =
        NetworkResponseCall(call, successType, errorType, errorConverter)
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val successType: Type,
    private val errorType: Type,
    private val errorConverter: Converter<ResponseBody, Any>?,
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(failure(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<Any, Any>> =
        Response.success(
            try {
                toNetworkResponse(delegate.execute())
            } catch (t: Throwable) {
                failure(t)
            },
        )

    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any, Any> {
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                body != null -> NetworkResponse.Success(body, response.code())
                successType == Unit::class.java -> NetworkResponse.Success(Unit, response.code())
                else -> NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()} without a body"))
            }
        }
        val errorBody = response.errorBody()
        val error: Any? = when {
            errorType == Unit::class.java -> Unit
            errorBody == null || errorBody.contentLength() == 0L || errorConverter == null -> null
            else -> try {
                errorConverter.convert(errorBody)
            } catch (e: Exception) {
                null
            }
        }
        return NetworkResponse.ServerError(error, response.code())
    }

    private fun failure(t: Throwable): NetworkResponse<Any, Any> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

    override fun clone(): Call<NetworkResponse<Any, Any>> =
        NetworkResponseCall(delegate.clone(), successType, errorType, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
