/*
 * Creates a single instance of T lazily, using double-checked locking. The first call to
 * getInstance builds it from its argument, and later calls return that instance and ignore their
 * argument.
 */
package com.bradara.android.core.util

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance

        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance

            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // The creator is dropped once the instance is stored, so anything its lambda
                // captured can be released.
                creator = null
                created
            }
        }
    }
}
