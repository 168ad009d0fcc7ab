/*
 * Forwards clicks to one of two store-based handlers on the reactivate-or-rejoin view holder. Only
 * the Store captured at construction and the clicked view are passed on, with no holder or item.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.Store;

public final class ReactivateRejoinStoreClickListener implements View.OnClickListener {
    public final int id;
    public final Store store;

    public ReactivateRejoinStoreClickListener(Store store, int i) {
        this.id = i;
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ReactivateRejoinViewHolder.onPrimaryStoreClick(this.store, view);
                return;
            // Every id except 0 runs the secondary store handler.
            default:
                ReactivateRejoinViewHolder.onSecondaryStoreClick(this.store, view);
                return;
        }
    }
}
