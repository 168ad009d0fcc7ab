package com.bradara.android.core.rest.service

/**
 * Ordinals follow declaration order, so reordering changes them.
 */
enum class Order {
    ASC,
    DESC
}
