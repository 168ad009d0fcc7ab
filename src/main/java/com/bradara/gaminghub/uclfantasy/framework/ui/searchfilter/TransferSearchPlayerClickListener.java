/*
 * Forwards clicks on transfer search player rows to one of three static handlers; what owner and
 * item must hold depends on the id.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player;
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState;

/**
 * Click listener that forwards the click together with {@link #owner} and {@link #item}
 * to the handler chosen by {@link #actionId}.
 */
public final class TransferSearchPlayerClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;
    public final Object item;

    /**
     * General constructor: id, then owner, then item.
     */
    public TransferSearchPlayerClickListener(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Object item = this.item;
        Object owner = this.owner;
        switch (i) {
            case 0:
                // Id 0 expects the fragment as owner and a Player as item; any other types throw
                // ClassCastException on click.
                TransferSearchFilterFragment$bindCurrentTransOutPlayer$1.onTransOutPlayerClick((TransferSearchFilterFragment) owner, (Player) item, view);
                return;
            case 1:
                TransferSearchFilterFragment$transInOutPlayerAdapter$2$2.onTransInOutPlayerClick((TransInOutPlayer) item, (TransferSearchFilterFragment) owner, view);
                return;
            // Any id other than 0 and 1 expects a PlayerNameItemViewHolder as owner and a
            // PlayerUiState as item.
            default:
                PlayerNameItemViewHolder.onPlayerNameClick((PlayerNameItemViewHolder) owner, (PlayerUiState) item, view);
                return;
        }
    }

    /**
     * Fixes the id to 1 and takes the item before the owner, the reverse of the general
     * constructor.
     */
    public TransferSearchPlayerClickListener(TransInOutPlayer transInOutPlayer, TransferSearchFilterFragment transferSearchFilterFragment) {
        this.actionId = 1;
        this.item = transInOutPlayer;
        this.owner = transferSearchFilterFragment;
    }
}
