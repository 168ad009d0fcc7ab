/*
 * Three positions a batch of data can take: prepended, initial or appended.
 */
package com.bradara.android.core.ui.matchesScreen.data

enum class DataPosition {
    PREPEND,
    INITIAL,
    APPEND,
}
