/*
 * Sends a click on the create-or-join league row to the view holder's primary or secondary static
 * handler, picked by the id given at construction.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

public final class CreateOrJoinLeagueClickListener implements View.OnClickListener {
    public final int id;
    public final CreateOrJoinLeagueViewHolder holder;

    public CreateOrJoinLeagueClickListener(CreateOrJoinLeagueViewHolder createOrJoinLeagueViewHolder, int i) {
        this.id = i;
        this.holder = createOrJoinLeagueViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CreateOrJoinLeagueViewHolder.onPrimaryActionClick(this.holder, view);
                return;
            // Every id except 0 ends up here, so a mistyped id silently runs the secondary action.
            default:
                CreateOrJoinLeagueViewHolder.onSecondaryActionClick(this.holder, view);
                return;
        }
    }
}
