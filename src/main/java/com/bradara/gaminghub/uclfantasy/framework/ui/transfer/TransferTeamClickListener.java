/*
 * Routes a click to one of the transfer-team fragment's handlers, picked by the action index fixed
 * at construction, so a single listener class can serve several views. The fragment and the index
 * are stored as given and read on every click.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.transfer;

import android.view.View;

/**
 * Click listener for TransferTeamFragment; the action index selects the handler.
 */

public final class TransferTeamClickListener implements View.OnClickListener {
    public final int action;
    public final TransferTeamFragment fragment;

    public TransferTeamClickListener(TransferTeamFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TransferTeamFragment$handleBudgetToolTip$1.a(this.fragment, view);
                return;
            case 1:
                TransferTeamFragment$handleMyTeamFilterClick$1.a(this.fragment, view);
                return;
            case 2:
                TransferTeamFragment$handleNextButtonClick$1.a(this.fragment, view);
                return;
            case 3:
                TransferTeamFragment$setUpToolbar$1.b(this.fragment, view);
                return;
            // Every action other than 0 to 3, negative ones included, lands here instead of being
            // rejected.
            default:
                TransferTeamFragment$setUpToolbar$1.a(this.fragment, view);
                return;
        }
    }
}
