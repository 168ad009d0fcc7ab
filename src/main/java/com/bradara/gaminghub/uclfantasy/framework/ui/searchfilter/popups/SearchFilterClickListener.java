/*
 * Routes a view click to one of three static handlers, chosen by an index fixed at construction,
 * passing along the stored fragment, the stored payload and the clicked view. Index 0 and 1 lead
 * to team filter handlers that expect a TeamState payload, and every other index leads to the
 * skill dialog handler, which expects a list view holder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter;

/**
 * Forwards click events from the search filter bottom sheet dialogs, together with
 * the bound item, to the matching handler. The index selects the handler.
 */
public final class SearchFilterClickListener implements View.OnClickListener {

    /**
     * Typed as Object so one listener class can carry either a TeamState or a
     * SimpleListAdapter.SimpleViewHolder, and onClick casts it to the type its index implies.
     */
    public final Object payload;
    public final int index;
    public final BaseVBBottomSheetDialogFragment fragment;

    public SearchFilterClickListener(BaseVBBottomSheetDialogFragment fragment, Object payload, int index) {
        this.payload = payload;
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Always sets index 1, so a listener built this way routes to the setupTeamAdapter$4 handler.
     */
    public SearchFilterClickListener(TeamState payload, TeamFilterBottomSheetDialog fragment) {
        this.index = 1;
        this.payload = payload;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                TeamFilterBottomSheetDialog$setupTeamAdapter$2
                        .setupTeamAdapter$lambda$2(
                                (TeamFilterBottomSheetDialog) fragment, (TeamState) payload, v);
                break;

            case 1:
                TeamFilterBottomSheetDialog$setupTeamAdapter$4
                        .setupTeamAdapter$lambda$4(
                                (TeamFilterBottomSheetDialog) fragment, (TeamState) payload, v);
                break;

            // Any index other than 0 or 1, negatives included, ends up here, so the fragment must
            // be a SkillBottomSheetDialog and the payload a view holder, or the casts throw
            // ClassCastException.
            default:
                SkillBottomSheetDialog$setUpAdapter$adapter$4
                        .setUpAdapter$lambda$4(
                                (SkillBottomSheetDialog) fragment,
                                (SimpleListAdapter.SimpleViewHolder) payload, v);
                break;
        }
    }
}
