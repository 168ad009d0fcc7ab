/*
 * Dispatches to one of five static task methods, using the fragment stored at construction, for
 * search view, player adapter and transfer in/out view work.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

/**
 * Runnable that runs one of the fragment's deferred tasks, chosen by {@link #taskId}.
 */
public final class TransferSearchFilterRunnable implements Runnable {
    public final int taskId;
    public final TransferSearchFilterFragment fragment;

    /**
     * The id is stored as given; values outside 0 to 4 are not rejected and fall to the default
     * task.
     */
    public TransferSearchFilterRunnable(TransferSearchFilterFragment transferSearchFilterFragment, int i) {
        this.taskId = i;
        this.fragment = transferSearchFilterFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        TransferSearchFilterFragment transferSearchFilterFragment = this.fragment;
        switch (i) {
            // Ids 0 and 1 run the search view tasks, and 2 and 3 run the player adapter tasks.
            case 0:
                TransferSearchFilterFragment$handleSearchView$1$2.onSearchViewPosted(transferSearchFilterFragment);
                return;
            case 1:
                TransferSearchFilterFragment$handleSearchView$1$2.onSearchViewDelayed(transferSearchFilterFragment);
                return;
            case 2:
                TransferSearchFilterFragment$setUpPlayerAdapter$1.onPlayerAdapterUpdated(transferSearchFilterFragment);
                return;
            case 3:
                TransferSearchFilterFragment$setUpPlayerAdapter$1.onPlayerAdapterRefreshed(transferSearchFilterFragment);
                return;
            // Id 4 and any other unmatched id run onTransferInOutViewReady.
            default:
                TransferSearchFilterFragment$setUpTransferInOutView$1.onTransferInOutViewReady(transferSearchFilterFragment);
                return;
        }
    }
}
