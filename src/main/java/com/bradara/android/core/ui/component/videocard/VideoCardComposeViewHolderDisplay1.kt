/*
 * A zero-argument function where every call throws NullPointerException and none returns a value.
 */
package com.bradara.android.core.ui.component.videocard

internal class VideoCardComposeViewHolderDisplay1 : Function0<Any> {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
