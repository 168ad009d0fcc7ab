/*
 * RecyclerView holder base: subclasses bind items in load and may override the empty detach and
 * recycle hooks.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
    val root: View,
) : RecyclerView.ViewHolder(root) {

    val context: Context = root.context

    abstract fun load(item: T)

    open fun onDetached() {}

    open fun onRecycled() {}
}
