/*
 * Runnable that carries a POTMCardViewHolder and a code and calls one of its three static update
 * methods when run, so that work can be posted for later.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders;

public final class POTMCardRunnable implements Runnable {
    public final int action;
    public final POTMCardViewHolder holder;

    public POTMCardRunnable(POTMCardViewHolder potmCardViewHolder, int action) {
        this.action = action;
        this.holder = potmCardViewHolder;
    }

    @Override
    public final void run() {
        int action = this.action;
        POTMCardViewHolder potmCardViewHolder = this.holder;
        // Codes 0 and 1 select the scheduled and deferred updates; any other code runs the pending
        // update.
        switch (action) {
            case 0:
                POTMCardViewHolder.runScheduledUpdate(potmCardViewHolder);
                return;
            case 1:
                POTMCardViewHolder.runDeferredUpdate(potmCardViewHolder);
                return;
            default:
                POTMCardViewHolder.runPendingUpdate(potmCardViewHolder);
                return;
        }
    }
}
