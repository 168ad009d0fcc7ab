/*
 * Forwards a click to onTransInOutPositionClick with the position and fragment stored at
 * construction.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

import android.view.View;

public final class TransferSearchTransInOutClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; later list changes do not update it.
     */
    public final int position;
    public final TransferSearchFilterFragment fragment;

    public TransferSearchTransInOutClickListener(TransferSearchFilterFragment transferSearchFilterFragment, int i) {
        this.position = i;
        this.fragment = transferSearchFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferSearchFilterFragment$transInOutPlayerAdapter$2$2.onTransInOutPositionClick(this.position, this.fragment, view);
    }
}
