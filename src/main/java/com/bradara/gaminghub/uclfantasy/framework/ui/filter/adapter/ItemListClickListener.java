/*
 * Forwards a drop-down click to the static onDropDownClicked of the recommended adapter when type
 * is 0, or of the spinner adapter for any other type. The handler receives the adapter cast to
 * that class, the stored list and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Click listener shared by the recommended and spinner adapters<br>
 * Forwards the click to the adapter selected by {@code type}
 */
public final class ItemListClickListener implements View.OnClickListener {

    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * A raw List passed to the handler as is; its element type is not checked here.
     */
    public final List list;

    public ItemListClickListener(RecyclerView.Adapter adapter, List list, int type) {
        this.type = type;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                SingleItemRecommendedAdapter.RecommendedItemViewHolder.onDropDownClicked((SingleItemRecommendedAdapter) adapter, list, view);
                return;
            default:
                SingleItemSpinnerAdapter.SpinnerViewHolder.onDropDownClicked((SingleItemSpinnerAdapter) adapter, list, view);
                return;
        }
    }
}
