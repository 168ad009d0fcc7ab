/*
 * Creates a Team Of The Week teaser whose fields are filled entirely by
 * ContentTeaser.updateWithEidosContent from an Eidos content feed item, adding nothing of its own.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;

import com.bradara.android.core.rest.feeditem.eidos.EidosContentFeedItem;

/**
 * Team Of The Week teaser
 *
 */
public class TeamOfTheWeekTeaser extends ContentTeaser {
    @NonNull
    public static TeamOfTheWeekTeaser fromEidosContent(@NonNull EidosContentFeedItem eidosContentFeedItem) {
        TeamOfTheWeekTeaser teaser = new TeamOfTheWeekTeaser();
        ContentTeaser.updateWithEidosContent(teaser, eidosContentFeedItem);
        return teaser;
    }
}
