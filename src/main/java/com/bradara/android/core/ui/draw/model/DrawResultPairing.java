/*
 * List item for one pairing in a draw result. The constructor turns the team slots and the
 * bye-group flag into a DrawPairingViewModel once. Every getViewModel call then returns that same
 * object, with nothing computed again.
 */
package com.bradara.android.core.ui.draw.model;

import androidx.annotation.NonNull;

import com.bradara.android.core.component.ui.draw.DrawPairingViewModel;
import com.bradara.android.core.component.ui.draw.DrawPairingViewModelImpl;
import com.bradara.android.core.rest.model.draw.DrawItem;
import com.bradara.android.core.rest.model.draw.DrawTeamSlot;

import java.util.List;

public class DrawResultPairing extends DrawItem {

    private final DrawPairingViewModel viewModel;

    public DrawResultPairing(@NonNull List<DrawTeamSlot> drawTeamSlots, boolean isByegroupmode) {
        this.viewModel = DrawPairingViewModelImpl.create(drawTeamSlots, isByegroupmode);
    }

    @NonNull
    public DrawPairingViewModel getViewModel() {
        return viewModel;
    }
}
