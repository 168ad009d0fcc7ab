/*
 * Adapter delegate that claims any list item that is a TeamStatisticsItemViewModel, inflates a
 * TeamStatisticViewHolder for it and fills the holder with the item's data. The competitionId
 * fixed at construction is passed to every bind, so one delegate serves only one competition.
 */
package com.bradara.android.core.ui.statistics.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.bradara.android.core.ui.statistics.detail.view.TeamStatisticsItemViewModel;

import java.util.List;

/**
 * Adapter delegate for the Statistics of a team
 */
public class StatisticsTeamDetailRowDelegate extends AbsListItemAdapterDelegate<TeamStatisticsItemViewModel, Object, TeamStatisticViewHolder> {

    private final String competitionId;

    /**
     * The id is stored unchanged and handed to the logo loader on each bind; it is not checked
     * here.
     */
    public StatisticsTeamDetailRowDelegate(String competitionId) {
        this.competitionId = competitionId;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List<Object> items, int position) {
        // Only the item's runtime type matters; the list and the position are ignored.
        return item instanceof TeamStatisticsItemViewModel;
    }

    @Override
    @NonNull
    public TeamStatisticViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return TeamStatisticViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamStatisticsItemViewModel item, @NonNull TeamStatisticViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update still rebinds the logo, the name and the value
        // in full.
        holder.displayTeamStatisticsV2(item, competitionId);
    }
}
