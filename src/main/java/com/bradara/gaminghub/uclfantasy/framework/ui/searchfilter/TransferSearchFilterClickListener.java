/*
 * Routes clicks on the transfer search filter screen to nine static handlers: the search view, its
 * input and clear actions, two back buttons, and the price, team and position dropdowns. Each call
 * passes the fragment stored at construction and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

import android.view.View;

/**
 * Click listener that forwards the click to one of the fragment's handlers, chosen by {@link #actionId}.
 */
public final class TransferSearchFilterClickListener implements View.OnClickListener {
    public final int actionId;
    public final TransferSearchFilterFragment fragment;

    public TransferSearchFilterClickListener(TransferSearchFilterFragment transferSearchFilterFragment, int i) {
        this.actionId = i;
        this.fragment = transferSearchFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        TransferSearchFilterFragment transferSearchFilterFragment = this.fragment;
        switch (i) {
            // Ids 0 and 1 go to handlers on TransferSearchFilterFragment$handleSearchView$1, and
            // ids 2 and 3 go to its nested $2 class.
            case 0:
                TransferSearchFilterFragment$handleSearchView$1.onSearchViewClick(transferSearchFilterFragment, view);
                return;
            case 1:
                TransferSearchFilterFragment$handleSearchView$1.onSearchActionClick(transferSearchFilterFragment, view);
                return;
            case 2:
                TransferSearchFilterFragment$handleSearchView$1$2.onSearchInputClick(transferSearchFilterFragment, view);
                return;
            case 3:
                TransferSearchFilterFragment$handleSearchView$1$2.onSearchClearClick(transferSearchFilterFragment, view);
                return;
            // Ids 4 to 8 call static methods on the fragment class itself; for example, id 7
            // reaches onTeamDropDownClick.
            case 4:
                TransferSearchFilterFragment.onToolbarBackClick(transferSearchFilterFragment, view);
                return;
            case 5:
                TransferSearchFilterFragment.onReviewButtonBackClick(transferSearchFilterFragment, view);
                return;
            case 6:
                TransferSearchFilterFragment.onPriceDropDownClick(transferSearchFilterFragment, view);
                return;
            case 7:
                TransferSearchFilterFragment.onTeamDropDownClick(transferSearchFilterFragment, view);
                return;
            // Id 8 and every unmatched id, negatives included, open the position dropdown.
            default:
                TransferSearchFilterFragment.onPositionDropDownClick(transferSearchFilterFragment, view);
                return;
        }
    }
}
