package com.bradara.android.core.api

class ResultWrapper<out T>(val value: Any?) {

    /**
     * A Failure value prints as Failure(e); anything else, even null, prints as Success(value).
     */
    override fun toString(): String =
        if (value is Failure) value.toString() else "Success($value)"

    /** True unless the wrapper holds a [Failure]. */
    val isSuccess: Boolean
        get() = value !is Failure

    /** The wrapped value, or null when the wrapper holds a [Failure]. */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (value is Failure) null else value as T

    companion object {
        fun <T> success(value: T): ResultWrapper<T> = ResultWrapper(value)

        fun <T> failure(exception: Throwable): ResultWrapper<T> = ResultWrapper(toFailure(exception))
    }

    class Failure(val exception: Throwable) {

        override fun equals(other: Any?): Boolean =
            other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
