/*
 * Routes a click on a player profile sheet view to one of three static handlers on
 * PlayerProfileBottomSheetDialog. Each call passes along the dialog given at construction and the
 * clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet;

import android.view.View;

/**
 * Click listener that forwards the click to one of the dialog's handlers, chosen by {@link #actionId}.
 */
public final class PlayerProfileDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerProfileBottomSheetDialog dialog;

    /**
     * Argument order is dialog first, then id, and the id is stored as given without any check.
     */
    public PlayerProfileDialogClickListener(PlayerProfileBottomSheetDialog playerProfileBottomSheetDialog, int i) {
        this.actionId = i;
        this.dialog = playerProfileBottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        PlayerProfileBottomSheetDialog playerProfileBottomSheetDialog = this.dialog;
        switch (i) {
            case 0:
                PlayerProfileBottomSheetDialog.onViewClick(playerProfileBottomSheetDialog, view);
                return;
            case 1:
                PlayerProfileBottomSheetDialog.onActionClick(playerProfileBottomSheetDialog, view);
                return;
            // Every id other than 0 and 1, negatives included, lands here.
            default:
                PlayerProfileBottomSheetDialog.onSecondaryActionClick(playerProfileBottomSheetDialog, view);
                return;
        }
    }
}
