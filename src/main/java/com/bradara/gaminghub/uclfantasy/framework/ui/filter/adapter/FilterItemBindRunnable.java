/*
 * Defers an item-changed notification for one of three filter adapters. run picks the target by
 * type: 0 selects the club adapter, 1 the player-status adapter, and any other value the position
 * adapter. The stored adapter and holder are passed to that class's notifyAdapterItemChanged.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter;

/**
 * Runnable shared by the filter adapters<br>
 * Forwards to the item update of the adapter selected by {@code type}
 */
public final class FilterItemBindRunnable implements Runnable {

    /**
     * Fixed at construction; values such as 2 or -1 both reach the default branch.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final SimpleListAdapter.SimpleViewHolder holder;

    /**
     * All fields are final, so an instance always posts the same notification; a different holder
     * needs a new runnable.
     */
    public FilterItemBindRunnable(RecyclerView.Adapter adapter, SimpleListAdapter.SimpleViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                SingleItemClubRVAdapter$RvClubViewHolder$bind$adapter$4.notifyAdapterItemChanged(adapter, holder);
                return;
            case 1:
                SingleItemPlayerStatusRVAdapter$RvPlayerStatusViewHolder$bind$adapter$4.notifyAdapterItemChanged(adapter, holder);
                return;
            default:
                SingleItemPositionRVAdapter$RvPositionViewHolder$bind$adapter$4.notifyAdapterItemChanged(adapter, holder);
                return;
        }
    }
}
