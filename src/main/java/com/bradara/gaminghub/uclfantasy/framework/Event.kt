package com.bradara.gaminghub.uclfantasy.framework

/**
 * A value handed out once: the first reader of [getContentIfNotHandled] gets it, later readers
 * get null. [peekContent] reads it without using it up.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    private val handledTags = mutableSetOf<String>()

    /** As [getContentIfNotHandled], but counted per reader [tag]: each reader gets it once. */
    fun getContentIfNotHandled(tag: String): T? = if (handledTags.add(tag)) content else null

    fun peekContent(): T = content
}
