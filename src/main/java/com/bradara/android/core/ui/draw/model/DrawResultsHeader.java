/*
 * Header item for a draw results list, with a title and two layout flags. The constructor is
 * private, so instances come only from the create factories. create(title) means no group mode,
 * and both factories set forBigResult to false.
 */
package com.bradara.android.core.ui.draw.model;

import androidx.annotation.NonNull;

import com.bradara.android.core.rest.model.draw.DrawItem;

public class DrawResultsHeader extends DrawItem {

    private final boolean forGroupMode;

    private final boolean forBigResult;

    private DrawResultsHeader(@NonNull String title, boolean forGroupMode, boolean forBigResult) {
        super(title);
        this.forGroupMode = forGroupMode;
        this.forBigResult = forBigResult;
    }

    public static DrawResultsHeader create(@NonNull String title) {
        return create(title, false);
    }

    public boolean isForBigResult() {
        return forBigResult;
    }

    public boolean isForGroupMode() {
        return forGroupMode;
    }

    public static DrawResultsHeader create(@NonNull String title, boolean forGroupMode) {
        return new DrawResultsHeader(title, forGroupMode, false);
    }

}
