/*
 * Gives services a shared helper that merges several wrapped responses into one flat list of
 * values.
 */
package com.bradara.android.core.rest.service

open class BaseService {

    companion object {

        // Collects every result that is not an error, expanding lists into their elements.
        fun flattenResults(vararg results: ResponseWrapper<*>): ArrayList<Any?> {
            val data = arrayListOf<Any?>()

            results.forEach { item ->
                item.data?.let { result ->
                    if (result !is Throwable) {
                        // Only one level is expanded: for inputs [a, [b]] and c the result is a,
                        // [b], c.
                        if (result is List<*>) {
                            data.addAll(result)
                        } else {
                            data.add(result)
                        }
                    }
                }
            }

            return data
        }
    }
}
