@file:JvmName("GameKt")

package com.bradara.gaminghub.uclfantasy

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * Sent by Game when it attaches and detaches, to switch back-press handling on and off.
 */
public const val ACTION_ENABLED_BACK_PRESS: String =
    "com.bradara.gaminghub.uclfantasy.framework.ui.common.ACTION_ENABLED_BACK_PRESS"

public const val ACTION_DISABLE_BACK_PRESS: String =
    "com.bradara.gaminghub.uclfantasy.framework.ui.common.ACTION_DISABLE_BACK_PRESS"

/**
 * The activity this context belongs to, found by unwrapping context wrappers (such as the game's
 * theme wrapper); null when there is none.
 */
internal fun Context.scanForActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.scanForActivity()
    else -> null
}
