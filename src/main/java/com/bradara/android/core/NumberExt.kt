/*
 * Converts between pixels and dp using the system display density; Int versions truncate, so 5 px
 * at density 2.0 gives 2 dp.
 */
package com.bradara.android.core

import android.content.res.Resources

val Float.toDp: Float get() = this / Resources.getSystem().displayMetrics.density
val Float.toPx: Float get() = this * Resources.getSystem().displayMetrics.density

val Int.toDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
