/*
 * Wraps adding or removing one RecyclerView scroll listener on a PopupFixturesViewHolder as a
 * Runnable so the change can run later. Type 0 calls addScrollListener and any other type calls
 * removeScrollListener, each with the stored holder and listener.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.viewholders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * PopupFixturesViewHolder - Runnable around the ViewHolder's scroll listener handling<br>
 * Forwards to the handler selected by {@code type}
 */
public final class PopupScrollRunnable implements Runnable {

    public final int type;
    public final PopupFixturesViewHolder holder;
    /**
     * Build the add and remove runnables with this same object so that both calls refer to one
     * listener.
     */
    public final RecyclerView.OnScrollListener listener;

    public PopupScrollRunnable(PopupFixturesViewHolder holder, RecyclerView.OnScrollListener listener, int type) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                PopupFixturesViewHolder.addScrollListener(holder, listener);
                return;
            default:
                PopupFixturesViewHolder.removeScrollListener(holder, listener);
                return;
        }
    }
}
