/*
 * Holds one team row of a draw pot. create inflates the row layout without attaching it to the
 * parent, which leaves attaching to RecyclerView, and bind forwards the row model to the custom
 * row view.
 */
package com.bradara.android.core.ui.draw.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.base.BaseViewHolder;
import com.bradara.android.core.ui.draw.model.DrawPotTeamRow;
import com.bradara.android.core.ui.draw.view.DrawPotTeamRowView;

public class DrawDetailTeamRowViewHolder extends BaseViewHolder {

    @NonNull
    public static DrawDetailTeamRowViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_draw_pot_team_row, parent, false);
        return new DrawDetailTeamRowViewHolder(view);
    }

    /**
     * Assigned by ButterKnife using the numeric ID in the annotation. It must be set before bind
     * is called, or that call fails on a null reference.
     */
    @BindView(3498)
    public DrawPotTeamRowView drawTeamRowView;

    private DrawDetailTeamRowViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(@NonNull DrawPotTeamRow row) {
        drawTeamRowView.bind(row);
    }
}
