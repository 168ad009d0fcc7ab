/*
 * Gives typed access to the views of the card_article_view layout: the card, the article image,
 * two gradients, two guidelines, an editor's pick label and three ComposeView containers. inflate
 * adds the layout to a parent and binds that parent as the root. bind looks up all ten views in a
 * fixed order and returns a binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelView;

import java.util.Objects;

public final class CardArticleViewBinding implements ViewBinding {
    /**
     * The view passed to bind. After inflate it is the parent, so getRoot does not return
     * cardView.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView articleImage;
    /**
     * Plain ComposeView references; this class sets no content on them.
     */
    @NonNull
    public final ComposeView articleSrpSponsor;
    @NonNull
    public final ComposeView articleTitleComposeContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ComposeView competitionLogoComposeContainer;
    @NonNull
    public final EditorsPickLabelView editorsPickView;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View gradientBottom;
    @NonNull
    public final View gradientTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineTop;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CardArticleViewBinding(@NonNull View rootView, @NonNull ImageView articleImage,
            @NonNull ComposeView articleSrpSponsor,
            @NonNull ComposeView articleTitleComposeContainer, @NonNull CardView cardView,
            @NonNull ComposeView competitionLogoComposeContainer,
            @NonNull EditorsPickLabelView editorsPickView, @NonNull View gradientBottom,
            @NonNull View gradientTop, @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineTop) {
        this.rootView = rootView;
        this.articleImage = articleImage;
        this.articleSrpSponsor = articleSrpSponsor;
        this.articleTitleComposeContainer = articleTitleComposeContainer;
        this.cardView = cardView;
        this.competitionLogoComposeContainer = competitionLogoComposeContainer;
        this.editorsPickView = editorsPickView;
        this.gradientBottom = gradientBottom;
        this.gradientTop = gradientTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardArticleViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The null check runs before inflate, so a missing parent fails here with the message
        // parent and not inside the inflater.
        Objects.requireNonNull(parent, "parent");
        // Attaches the inflated views to parent. The return value is ignored because bind searches
        // parent directly.
        inflater.inflate(R.layout.card_article_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CardArticleViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The ten lookups run in the order of the constructor parameters. id is set before each
        // one, so a break leaves it pointing at the view that was not found.
        missingId: {
            id = R.id.article_image;
            ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
            if (articleImage == null) {
                break missingId;
            }

            id = R.id.article_srp_sponsor;
            ComposeView articleSrpSponsor = ViewBindings.findChildViewById(rootView, id);
            if (articleSrpSponsor == null) {
                break missingId;
            }

            id = R.id.article_title_compose_container;
            ComposeView articleTitleComposeContainer = ViewBindings.findChildViewById(rootView, id);
            if (articleTitleComposeContainer == null) {
                break missingId;
            }

            // R.id.cardView is also looked up by CardAudioShowViewBinding, so renaming this id
            // affects both layouts.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.competition_logo_compose_container;
            ComposeView competitionLogoComposeContainer = ViewBindings.findChildViewById(rootView, id);
            if (competitionLogoComposeContainer == null) {
                break missingId;
            }

            id = R.id.editors_pick_view;
            // If the view with this id were of another class, this assignment would fail with a
            // ClassCastException rather than the missing-view error.
            EditorsPickLabelView editorsPickView = ViewBindings.findChildViewById(rootView, id);
            if (editorsPickView == null) {
                break missingId;
            }

            id = R.id.gradient_bottom;
            View gradientBottom = ViewBindings.findChildViewById(rootView, id);
            if (gradientBottom == null) {
                break missingId;
            }

            id = R.id.gradient_top;
            View gradientTop = ViewBindings.findChildViewById(rootView, id);
            if (gradientTop == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            // Only reached when all ten views were found.
            return new CardArticleViewBinding(rootView, articleImage, articleSrpSponsor,
                    articleTitleComposeContainer, cardView, competitionLogoComposeContainer,
                    editorsPickView, gradientBottom, gradientTop, guidelineBottom, guidelineTop);
        }
        // id names the first missing view in lookup order; for example, if gradient_top and
        // guideline_top are both absent, the message names gradient_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
