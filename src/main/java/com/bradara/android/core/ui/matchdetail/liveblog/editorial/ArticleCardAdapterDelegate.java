/*
 * Adapter delegate that claims live-blog posts which are editorial articles and shows them with
 * the shared article card view holder. The list adapter asks isForViewType for each position, then
 * creates a holder through onCreateViewHolder and binds it through onBindViewHolder. The theme
 * stored at construction is passed on every bind.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.editorial;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.android.core.ui.card.ArticleCardViewHolder;

import java.util.List;

public class ArticleCardAdapterDelegate extends AbsListItemAdapterDelegate<EditorialPost, PostsResponse.BasePost, ArticleCardViewHolder> {

    private final Theme theme;

    public ArticleCardAdapterDelegate(@NonNull Theme theme) {
        this.theme = theme;
    }

    @Override
    public boolean isForViewType(@NonNull PostsResponse.BasePost basePost, @NonNull List<PostsResponse.BasePost> list, int position) {
        // Both checks are needed: a post of another class fails the instanceof test, and an
        // editorial post with another media type is left for a different delegate.
        return basePost instanceof EditorialPost && ((EditorialPost) basePost).getType() == EditorialPost.MediaType.ARTICLE;
    }

    @NonNull
    @Override
    public ArticleCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return ArticleCardViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull EditorialPost editorialPost, @NonNull ArticleCardViewHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.display(editorialPost, theme);
    }
}
