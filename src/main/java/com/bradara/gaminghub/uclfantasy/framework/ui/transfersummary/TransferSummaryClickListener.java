/*
 * Dispatches clicks on the transfer summary screen to one of two fragment handlers, chosen by the
 * action index given at construction.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary;

import android.view.View;

/**
 * Click listener for TransferSummaryFragment; the action index selects the handler.
 */

public final class TransferSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final TransferSummaryFragment fragment;

    public TransferSummaryClickListener(TransferSummaryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Action 0 goes to B; any other value, negatives included, goes to C.
        if (i != 0) {
            TransferSummaryFragment.C(this.fragment, view);
            return;
        }
        TransferSummaryFragment.B(this.fragment, view);
    }
}
