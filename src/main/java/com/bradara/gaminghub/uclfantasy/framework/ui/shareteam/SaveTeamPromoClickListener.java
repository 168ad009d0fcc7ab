/*
 * Maps an action index given at construction to one of four static handlers on
 * SaveTeamPromoBottomDialog, each called with the stored dialog and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam;

import android.view.View;

/** Forwards clicks in the save team promo dialog to the handler selected by the action index. */
public final class SaveTeamPromoClickListener implements View.OnClickListener {
    public final int action;
    public final SaveTeamPromoBottomDialog dialog;

    public SaveTeamPromoClickListener(SaveTeamPromoBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SaveTeamPromoBottomDialog.J(dialog, view);
                break;
            case 1:
                SaveTeamPromoBottomDialog.D(dialog, view);
                break;
            case 2:
                SaveTeamPromoBottomDialog.E(dialog, view);
                break;
            // Indices 0 to 2 each pick their own handler, and any other value, negatives included,
            // falls through to H.
            default:
                SaveTeamPromoBottomDialog.H(dialog, view);
                break;
        }
    }
}
