package com.bradara.android.core.rest.model.feeditem.type;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.article.Article;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;

import java.util.List;

/**
 * The summary of a match as a feed card: the body of the summary article.
 */
public class MatchSummary extends BaseTeaser implements Validatable {

    @Nullable
    protected List<Article.BodyElement> body;

    @Nullable
    public List<Article.BodyElement> getBody() {
        return body;
    }

    /** A summary is shown only when it has a body. */
    @Override
    public boolean isValid() {
        return Validator.nonEmpty(body);
    }
}
