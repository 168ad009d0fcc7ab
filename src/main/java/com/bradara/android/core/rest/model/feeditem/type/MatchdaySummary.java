/*
 * Matchday variant of MatchSummary that adds a round, returned only when that round is valid, and
 * lets the inherited body be replaced with a list of article body elements.
 */
package com.bradara.android.core.rest.model.feeditem.type;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.RoundTeaser;
import com.bradara.android.core.rest.model.article.Article;

import java.util.List;

/**
 * Represents the Matchday Summary. It extends from MatchSummary.
 */
public class MatchdaySummary extends MatchSummary {

    public RoundTeaser round;

    @Nullable
    public RoundTeaser getRound() {
        return Validator.validOrNull(round);
    }

    public void setBody(@NonNull final List<Article.BodyElement> bodyElements) {
        body = bodyElements;
    }
}
