/*
 * Dispatches clicks on the transfer point summary screen to one of two fragment handlers, chosen
 * by the action index given at construction.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.transferpointsummary;

import android.view.View;

/**
 * Click listener for TransferPointSummaryFragment; the action index selects the handler.
 */

public final class TransferPointSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final TransferPointSummaryFragment fragment;

    public TransferPointSummaryClickListener(TransferPointSummaryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Only action 0 reaches the toolbar handler; every other value, negatives included, goes
        // to C.
        if (i != 0) {
            TransferPointSummaryFragment.C(this.fragment, view);
            return;
        }
        TransferPointSummaryFragment$setUpToolbar$1.a(this.fragment, view);
    }
}
