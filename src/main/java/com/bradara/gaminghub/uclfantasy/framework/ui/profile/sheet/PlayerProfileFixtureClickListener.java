/*
 * Routes a click on a fixture row or a sheet button to a static handler, passing the stored item,
 * the dialog and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.player.profile.Fixture;

/**
 * Click listener for fixture and button items; {@link #item} is a {@link Fixture} for ids 0 and 1,
 * otherwise a {@link ButtonData}.
 */
public final class PlayerProfileFixtureClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object item;
    public final PlayerProfileBottomSheetDialog dialog;

    /**
     * The item comes first, then the dialog, then the id. The item is stored as a plain Object, so
     * its type is not checked until a click.
     */
    public PlayerProfileFixtureClickListener(Object obj, PlayerProfileBottomSheetDialog playerProfileBottomSheetDialog, int i) {
        this.actionId = i;
        this.item = obj;
        this.dialog = playerProfileBottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        PlayerProfileBottomSheetDialog playerProfileBottomSheetDialog = this.dialog;
        Object item = this.item;
        switch (i) {
            case 0:
                PlayerProfileBottomSheetDialog$bindMatch$2.onMatchClick((Fixture) item, playerProfileBottomSheetDialog, view);
                return;
            case 1:
                PlayerProfileBottomSheetDialog$bindMatch$2.onMatchActionClick((Fixture) item, playerProfileBottomSheetDialog, view);
                return;
            default:
                // Any id other than 0 and 1 casts the item to ButtonData, so a Fixture passed with
                // id 2 throws ClassCastException on click.
                PlayerProfileBottomSheetDialog$buttonsAdapter$2$2.onButtonClick((ButtonData) item, playerProfileBottomSheetDialog, view);
                return;
        }
    }
}
