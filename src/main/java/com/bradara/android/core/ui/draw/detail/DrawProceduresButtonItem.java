/*
 * Draw list item carrying the article and competition ids for a procedures button; both are fixed
 * at creation and read through getters.
 */
package com.bradara.android.core.ui.draw.detail;

import androidx.annotation.NonNull;

import com.bradara.android.core.rest.model.draw.DrawItem;

public class DrawProceduresButtonItem extends DrawItem {

    @NonNull
    private final String articleId;

    @NonNull
    private final String competitionId;

    /**
     * Private, so instances come only from create.
     */
    private DrawProceduresButtonItem(@NonNull String articleId, @NonNull String competitionId) {
        this.articleId = articleId;
        this.competitionId = competitionId;
    }

    public static DrawProceduresButtonItem create(@NonNull String articleId, @NonNull String competitionId) {
        return new DrawProceduresButtonItem(articleId, competitionId);
    }

    @NonNull
    public String getArticleId() {
        return articleId;
    }

    @NonNull
    public String getCompetitionId() {
        return competitionId;
    }
}
