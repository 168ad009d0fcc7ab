/*
 * Wraps a FixturesViewHolder and a RecyclerView scroll listener as a Runnable so that an action on
 * that listener can run later. Variant 0 calls attachScrollListener; any other value calls
 * restoreScrollListener.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public final class FixturesScrollRunnable implements Runnable {
    public final int variant;
    public final FixturesViewHolder holder;
    public final RecyclerView.OnScrollListener scrollListener;

    public FixturesScrollRunnable(FixturesViewHolder fixturesViewHolder, RecyclerView.OnScrollListener scrollListener, int variant) {
        this.variant = variant;
        this.holder = fixturesViewHolder;
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        // The variant picks which holder action this runnable performs.
        switch (variant) {
            case 0:
                FixturesViewHolder.attachScrollListener(holder, scrollListener);
                return;
            // Every nonzero variant, including negative values, reaches this branch.
            default:
                FixturesViewHolder.restoreScrollListener(holder, scrollListener);
                return;
        }
    }
}
