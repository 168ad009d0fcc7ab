package com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable shared by the recommended and spinner adapters<br>
 * Forwards the selected item to the adapter selected by {@code type}
 */
public final class SpinnerItemRunnable implements Runnable {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final SpinnerItem item;

    public SpinnerItemRunnable(RecyclerView.Adapter adapter, SpinnerItem item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        // Only 0 selects the recommended adapter, and every other type goes to the spinner
        // adapter. The adapter cast must fit type, or run throws ClassCastException.
        switch (type) {
            case 0:
                SingleItemRecommendedAdapter.RecommendedItemViewHolder.onSpinnerItemSelected((SingleItemRecommendedAdapter) adapter, item);
                return;
            default:
                SingleItemSpinnerAdapter.SpinnerViewHolder.onSpinnerItemSelected((SingleItemSpinnerAdapter) adapter, item);
                return;
        }
    }
}
