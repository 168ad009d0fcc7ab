/*
 * Sealed root of list entries; each carries a date and its page index.
 */
package com.bradara.android.core.ui.matchesScreen.data

import java.util.Date

sealed class Item(
    open val date: Date,
    open val pageIndex: Int,
)
