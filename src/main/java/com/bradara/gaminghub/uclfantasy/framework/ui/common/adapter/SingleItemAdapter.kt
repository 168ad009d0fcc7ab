package com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of at most one row that shows one piece of data. The row is there once [setData] has
 * been called, also with null, and each later call rebinds it.
 */
abstract class SingleItemAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var data: T? = null
    private var hasData = false

    fun setData(data: T?) {
        this.data = data
        if (hasData) {
            notifyItemChanged(0)
        } else {
            hasData = true
            notifyItemInserted(0)
        }
    }

    fun getData(): T? = data

    override fun getItemCount(): Int = if (hasData) 1 else 0
}
