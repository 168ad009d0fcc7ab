/*
 * Returns the held map itself for ids 0 and 1, and a new list of its values for any other id.
 */
package com.bradara.android.core.service

import java.util.concurrent.Callable

class CachedMapCallable(val id: Int, val cache: Map<*, *>) : Callable<Any> {
        override fun call(): Any {
            return when (id) {
                0 -> cache
                1 -> cache
                else -> cache.values.toList()
            }
        }

    }
