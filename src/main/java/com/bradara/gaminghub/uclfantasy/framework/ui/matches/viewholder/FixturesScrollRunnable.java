package com.bradara.gaminghub.uclfantasy.framework.ui.matches.viewholder;

/**
 * One runnable class serves two holder actions on the same scroll listener. Variant 0 attaches the
 * listener, and any other value restores it.
 */
public final class FixturesScrollRunnable implements Runnable {
    public final int variant;
    public final FixturesViewHolder holder;
    public final FixturesViewHolder$load$scrollListener$1 scrollListener;

    public FixturesScrollRunnable(FixturesViewHolder fixturesViewHolder, FixturesViewHolder$load$scrollListener$1 fixturesViewHolder$load$scrollListener$1, int i) {
        this.variant = i;
        this.holder = fixturesViewHolder;
        this.scrollListener = fixturesViewHolder$load$scrollListener$1;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        FixturesViewHolder this$0 = this.holder;
        FixturesViewHolder$load$scrollListener$1 scrollListener = this.scrollListener;
        // The variant picks which holder action this runnable performs.
        switch (variant) {
            case 0:
                FixturesViewHolder.attachScrollListener(this$0, scrollListener);
                return;
            // Every variant other than 0 lands here, so an unexpected value restores the listener
            // rather than failing.
            default:
                FixturesViewHolder.restoreScrollListener(this$0, scrollListener);
                return;
        }
    }
}
