@file:Suppress("ClassName")

package com.facebook

/**
 * The app's own exception that the minifier left under this name; [id] selects the failure.
 * 1: a live blog's updates were asked for before any page gave an update token.
 */
class e_2(val id: Int) : IllegalStateException(
    when (id) {
        1 -> "No live blog page token yet"
        else -> "Failure $id"
    }
)
