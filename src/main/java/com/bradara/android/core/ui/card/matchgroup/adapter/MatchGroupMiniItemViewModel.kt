/*
 * Wraps one value, and out T makes it covariant in that value's type.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

class MatchGroupMiniItemViewModel<out T>(val data: T)
