/*
 * Adapts a Kotlin lambda into a Play Services success listener, passing each result straight
 * through.
 */
package com.bradara.ucl.ui.helper.deeplink

import com.google.android.gms.tasks.OnSuccessListener

class Function1SuccessListener<T>(
    private val callback: (T?) -> Unit
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback.invoke(result)
    }
}
