/*
 * Renders a general live-blog post, made of optional commentary text, author block, image, VAR
 * event line and publication time, into one reused row. display always starts from resetViews,
 * which hides every part. It then turns on only the parts whose data is present, in a fixed order:
 * text, author, image, event, date. The card container is hidden by the reset and shown again only
 * when text or an image is displayed. Recycling cancels any image load still running and clears
 * the author view, so a reused row never shows the old post's picture.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.component.data.EventTypeModel;
import com.bradara.android.core.component.ui.extensions.StringExtensionKt;
import com.bradara.android.core.helper.DateTimeHelper;
import com.bradara.android.core.rest.liveblog.model.LiveBlogReporter;
import com.bradara.android.core.rest.liveblog.model.MatchEventPost;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.model.team.TeamType;
import com.bradara.android.core.ui.article.InternalLinkMovementMethod;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorView;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorViewModel;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorViewModelImpl;

public class MatchEventGeneralViewHolder extends MatchEventViewHolder {

    @BindView(R2.id.cardView)
    public CardView cardView;
    @BindView(R2.id.commentary_photo_view)
    public AutoResizingImageView autoResizingImageView;
    @BindView(R2.id.commentary_text_view)
    public TextView commentaryView;
    @BindView(R2.id.commentary_date_text_view)
    public TextView commentaryTimeView;
    @BindView(R2.id.author_info_view)
    public TumblrAuthorView authorInfoView;
    @BindView(R2.id.away_space_view)
    public View awaySpaceView;
    @BindView(R2.id.home_space_view)
    public View homeSpaceView;
    @BindView(R2.id.commentary_var_icon)
    public ImageView varIconView;
    @BindView(R2.id.commentary_var_event_minute)
    public TextView varEventMinute;

    private MatchEventGeneralViewHolder(@NonNull View itemView) {
        super(itemView);
        // Set once per holder so that links inside the HTML commentary go through the app's
        // internal link handling on every bind.
        commentaryView.setMovementMethod(InternalLinkMovementMethod.getInstance());
    }

    @NonNull
    public static MatchEventGeneralViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_event_general, parent, false);
        return new MatchEventGeneralViewHolder(view);
    }

    // Only VAR checks are rendered as events here
    private void displayEvent(@NonNull EventTypeModel eventType, @NonNull MatchEventPost.Phase eventPhase, @NonNull String eventText,
                              @Nullable String additionalTime, @Nullable String minute, boolean eventComment) {
        // Other event types fall through with nothing shown, so the event line of such a post
        // stays hidden after resetViews.
        if (EventTypeModel.VAR_CHECK.equals(eventType)) {
            varIconView.setVisibility(View.VISIBLE);
            commentaryView.setGravity(Gravity.CENTER);
            // This writes into the same view as the commentary text. For a VAR check, the event
            // text replaces any commentary already shown by display.
            displayText(eventText);

            // The minute view was hidden by resetViews, so it appears only when the minute string
            // is non-empty.
            if (!TextUtils.isEmpty(minute)) {
                varEventMinute.setVisibility(View.VISIBLE);
                varEventMinute.setText(minute);
            }
        }
    }

    private void displayImage(@Nullable String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // The card is shown along with the image, so a post with an image but no text still
            // gets its container.
            cardView.setVisibility(View.VISIBLE);
            autoResizingImageView.setVisibility(View.VISIBLE);
            autoResizingImageView.loadUrl(imageUrl);
        }
    }

    private void displayPublicationDate(PostsResponse.BasePost basePost, boolean rightSide) {
        if (basePost.getPublicationDate() != null) {
            // Away posts align the time to the end edge and all others to the start. An AWAY team
            // type passes true and gives Gravity.END.
            if (rightSide) {
                commentaryTimeView.setGravity(Gravity.END);
            } else {
                commentaryTimeView.setGravity(Gravity.START);
            }
            DateTimeHelper.displayPostTime(basePost.getPublicationDate(), commentaryTimeView);
        }
    }

    /**
     * The HTML is compacted into a Spanned before display. Empty or null text leaves the view and
     * card as resetViews left them.
     */
    private void displayText(@Nullable String text) {
        if (!TextUtils.isEmpty(text)) {
            Spanned commentaryText = StringExtensionKt.compactLegacyStyleHtml(text, getContext());
            commentaryView.setText(commentaryText);
            commentaryView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The home and away spacer views shift the author block toward one side. A null team type
     * hides both spacers. Any other team type leaves them as resetViews set them, which is hidden.
     */
    private void displayTumblrAuthor(@NonNull LiveBlogReporter liveBlogReporter, @Nullable TeamType teamType) {
        if (teamType == null) {
            homeSpaceView.setVisibility(View.GONE);
            awaySpaceView.setVisibility(View.GONE);
        } else if (teamType.equals(TeamType.HOME)) {
            homeSpaceView.setVisibility(View.VISIBLE);
            awaySpaceView.setVisibility(View.GONE);
        } else if (teamType.equals(TeamType.AWAY)) {
            homeSpaceView.setVisibility(View.GONE);
            awaySpaceView.setVisibility(View.VISIBLE);
        }

        authorInfoView.setVisibility(View.VISIBLE);

        // The team type is passed on as well, so the author view model can style itself for the
        // same side as the spacers.
        TumblrAuthorViewModel authorViewModel = TumblrAuthorViewModelImpl.create(liveBlogReporter, teamType);
        authorInfoView.bind(authorViewModel);
    }

    /**
     * Holders are reused across posts, so every view is forced back to hidden, empty and default
     * colors before each bind. Without this, parts of the previous post would stay visible.
     */
    private void resetViews() {
        cardView.setVisibility(View.GONE);
        cardView.setCardBackgroundColor(Color.WHITE);
        commentaryView.setText(null);
        commentaryView.setTextColor(Color.BLACK);
        commentaryView.setGravity(Gravity.START);
        commentaryView.setVisibility(View.GONE);
        commentaryTimeView.setText(null);
        commentaryTimeView.setVisibility(View.GONE);
        autoResizingImageView.setVisibility(View.GONE);
        autoResizingImageView.setImageDrawable(null);
        authorInfoView.setVisibility(View.GONE);
        authorInfoView.resetViews();
        awaySpaceView.setVisibility(View.GONE);
        homeSpaceView.setVisibility(View.GONE);
        varIconView.setVisibility(View.GONE);
        varEventMinute.setVisibility(View.GONE);
    }

    @Override
    public void display(@NonNull PostWrapper post) {
        // The reset must come first because each step below only makes views visible and never
        // hides them.
        resetViews();

        //Commentary text
        if (!TextUtils.isEmpty(post.getText())) {
            displayText(post.getText());
        }
        // Author Info
        if (post.getLiveBlogReporter() != null) {
            displayTumblrAuthor(post.getLiveBlogReporter(), post.getTeamType());
        }
        // Image
        String imageUrl = post.getImageUrl(getContext());
        if (!TextUtils.isEmpty(imageUrl)) {
            displayImage(imageUrl);
        }
        // Event
        boolean isEvent = post.getEventType() != null && post.getEventPhase() != null && post.getEventText() != null;
        if (isEvent) {
            displayEvent(
                    post.getEventType(),
                    post.getEventPhase(),
                    post.getEventText(),
                    post.getAdditionalTime(),
                    post.getMinuteDisplayString(),
                    !TextUtils.isEmpty(post.getText())
            );
        }
        // Publication date
        if (!isEvent) {
            // The publication time is shown only for non-event posts. The second argument is true
            // only for AWAY.
            displayPublicationDate(post, TeamType.AWAY.equals(post.getTeamType()));
        }
    }

    @Override
    public void onViewRecycled() {
        // Cancelling first stops a load still in progress from filling this row after it has been
        // bound to another post.
        autoResizingImageView.cancelRequest();
        autoResizingImageView.setImageDrawable(null);
        autoResizingImageView.setVisibility(View.GONE);
        authorInfoView.resetViews();
        super.onViewRecycled();
    }
}
