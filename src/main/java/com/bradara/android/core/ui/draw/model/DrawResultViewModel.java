/*
 * List item holding a full draw result: its groups, the round and the competition id, on top of
 * the title and drawn flag that DrawItem carries. It is marked for Parceler, and
 * DrawResultViewModel$$Parcelable rebuilds it through the annotated constructor.
 */
package com.bradara.android.core.ui.draw.model;

import androidx.annotation.NonNull;

import com.bradara.android.core.rest.model.RoundTeaser;
import com.bradara.android.core.rest.model.draw.DrawGroup;
import com.bradara.android.core.rest.model.draw.DrawItem;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DrawResultViewModel extends DrawItem {

    @NonNull public final List<DrawGroup> groups;

    @NonNull public final RoundTeaser round;

    @NonNull public final String competitionId;

    /**
     * Parceler calls this when reading, with values in this parameter order; a groups list written
     * as null is passed here as null.
     */
    @ParcelConstructor
    public DrawResultViewModel(List<DrawGroup> groups, RoundTeaser round,
            String competitionId) {
        this.groups = groups;
        this.round = round;
        this.competitionId = competitionId;
    }

    @NonNull
    public String getCompetitionId() {
        return competitionId;
    }

    @NonNull
    public List<DrawGroup> getGroups() {
        return groups;
    }

    @NonNull
    public RoundTeaser getRound() {
        return round;
    }
}
