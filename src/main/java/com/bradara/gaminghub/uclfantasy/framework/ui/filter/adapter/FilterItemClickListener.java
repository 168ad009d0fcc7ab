/*
 * Routes a click on a filter list item to a static handler in one of three adapter classes, chosen
 * by type. In each branch the stored adapter and viewHolder are cast to that branch's concrete
 * adapter and view-holder types, so the caller must pair type with matching objects. The clicked
 * view is passed through unchanged.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter;

/**
 * Click listener shared by the filter adapters<br>
 * Forwards the click to the handler of the adapter selected by {@code type}
 */
public final class FilterItemClickListener implements View.OnClickListener {

    public final int type;
    public final RecyclerView.Adapter adapter;
    public final SimpleListAdapter.SimpleViewHolder holder;
    /**
     * Kept separately from holder because each handler also needs the concrete view-holder type,
     * which onClick obtains by casting this reference.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public FilterItemClickListener(RecyclerView.Adapter adapter, SimpleListAdapter.SimpleViewHolder holder,
            RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // For type 0, the casts throw ClassCastException unless the adapter is a
                // SingleItemClubRVAdapter and the view holder an RvClubViewHolder.
                SingleItemClubRVAdapter$RvClubViewHolder$bind$adapter$4.onSmallItemClicked((SingleItemClubRVAdapter) adapter, holder,
                        (SingleItemClubRVAdapter.RvClubViewHolder) viewHolder, view);
                return;
            case 1:
                // For type 1, the same pairing rule applies, with SingleItemPlayerStatusRVAdapter
                // and RvPlayerStatusViewHolder.
                SingleItemPlayerStatusRVAdapter$RvPlayerStatusViewHolder$bind$adapter$4.onSmallItemClicked((SingleItemPlayerStatusRVAdapter) adapter,
                        holder, (SingleItemPlayerStatusRVAdapter.RvPlayerStatusViewHolder) viewHolder, view);
                return;
            default:
                // Every type other than 0 and 1 ends here, and this branch calls
                // onSkillItemClicked rather than onSmallItemClicked.
                SingleItemPositionRVAdapter$RvPositionViewHolder$bind$adapter$4.onSkillItemClicked((SingleItemPositionRVAdapter) adapter, holder,
                        (SingleItemPositionRVAdapter.RvPositionViewHolder) viewHolder, view);
                return;
        }
    }
}
