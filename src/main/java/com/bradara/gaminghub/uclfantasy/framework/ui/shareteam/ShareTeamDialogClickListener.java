/*
 * Maps an action index given at construction to one of four static handlers on
 * ShareTeamBottomDialogFragment, each called with the stored fragment and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam;

import android.view.View;

/** Forwards clicks in the share team dialog to the handler selected by the action index. */
public final class ShareTeamDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ShareTeamBottomDialogFragment fragment;

    public ShareTeamDialogClickListener(ShareTeamBottomDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ShareTeamBottomDialogFragment.E(fragment, view);
                break;
            case 1:
                ShareTeamBottomDialogFragment.G(fragment, view);
                break;
            case 2:
                ShareTeamBottomDialogFragment.D(fragment, view);
                break;
            // Indices 0 to 2 each pick their own handler, and any other value, negatives included,
            // falls through to F.
            default:
                ShareTeamBottomDialogFragment.F(fragment, view);
                break;
        }
    }
}
