/*
 * Holds only the Context passed in and declares no methods.
 */
package com.bradara.android.core.api.delegates

import android.content.Context

class RoundsDelegate(context: Context) {

    val context: Context = context
}
