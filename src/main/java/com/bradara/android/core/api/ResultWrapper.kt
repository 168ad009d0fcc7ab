package com.bradara.android.core.api

class ResultWrapper<out T>(val value: Any?) {

    /**
     * A Failure value prints as Failure(e); anything else, even null, prints as Success(value).
     */
    override fun toString(): String =
        if (value is Failure) value.toString() else "Success($value)"

    companion object

    class Failure(val exception: Throwable) {

        override fun equals(other: Any?): Boolean =
            other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
