@file:JvmName("GameKt")

package com.bradara.gaminghub.uclfantasy

/**
 * Sent by Game when it attaches and detaches, to switch back-press handling on and off.
 */
public const val ACTION_ENABLED_BACK_PRESS: String =
    "com.bradara.gaminghub.uclfantasy.framework.ui.common.ACTION_ENABLED_BACK_PRESS"

public const val ACTION_DISABLE_BACK_PRESS: String =
    "com.bradara.gaminghub.uclfantasy.framework.ui.common.ACTION_DISABLE_BACK_PRESS"
