/*
 * Upper limit and zero fallback for bottom navigation menu entries.
 */
package com.bradara.android.core.api.settings.model

@VisibleForApp
internal const val MAX_MENU_OVERFLOW_ITEMS = 4
