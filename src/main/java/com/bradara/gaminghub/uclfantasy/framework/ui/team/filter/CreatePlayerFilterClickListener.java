/*
 * Routes clicks from several views of a CreatePlayerFilterFragment to one handler each, chosen by
 * an integer action id fixed at construction, so a single listener class serves many buttons.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter;

import android.view.View;

public final class CreatePlayerFilterClickListener implements View.OnClickListener {
    /**
     * Picks the handler in onClick: values 0 to 6 map to distinct handlers, and any other value,
     * such as 7 or -1, falls to the default branch.
     */
    public final int actionId;
    public final CreatePlayerFilterFragment fragment;

    public CreatePlayerFilterClickListener(CreatePlayerFilterFragment createPlayerFilterFragment, int i) {
        this.actionId = i;
        this.fragment = createPlayerFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click; the
        // fragment and the clicked view are passed through unchanged.
        switch (this.actionId) {
            case 0:
                CreatePlayerFilterFragment$setListeners$1.onSearchClick(this.fragment, view);
                return;
            case 1:
                CreatePlayerFilterFragment$setListeners$1.onCloseSearchClick(this.fragment, view);
                return;
            case 2:
                CreatePlayerFilterFragment$setListeners$1.onPriceFilterClick(this.fragment, view);
                return;
            case 3:
                CreatePlayerFilterFragment$setListeners$1.onTeamFilterClick(this.fragment, view);
                return;
            case 4:
                CreatePlayerFilterFragment$setListeners$1.onPositionFilterClick(this.fragment, view);
                return;
            case 5:
                CreatePlayerFilterFragment$setListeners$1.onBackClick(this.fragment, view);
                return;
            case 6:
                CreatePlayerFilterFragment$setSearchState$1.onBackClick(this.fragment, view);
                return;
            default:
                CreatePlayerFilterFragment$setSearchState$1.onCloseSearchClick(this.fragment, view);
                return;
        }
    }
}
