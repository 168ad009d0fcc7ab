package com.bradara.android.core.rest.service

/**
 * The outcome of one load that must not fail a combined stream: the loaded data, or the error
 * that stopped it. An empty wrapper (no data, no error) stands for a load that gave nothing.
 */
class ResponseWrapper<T> @JvmOverloads constructor(
    val data: T? = null,
    val error: Throwable? = null
) {

    /** True when the load gave data and no error. */
    val isValid: Boolean
        get() = data != null && error == null

    override fun toString(): String = "ResponseWrapper(data=$data, error=$error)"
}
