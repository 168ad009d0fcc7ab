/*
 * Renders one team-attributed live-blog event as a card: an icon for the event type, the minute,
 * HTML commentary, an optional photo and optional reporter info. display(PostWrapper) always calls
 * resetViews first, so a reused holder shows nothing from its previous post. It then passes the
 * type, subtype, minute, event text and body text to the five-argument display, which picks the
 * icon through a switch and, for goals and penalties, through setGoalState. Theme colours are read
 * once in the constructor and reused for every bind. onViewRecycled cancels the pending photo
 * request and releases the images.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bradara.android.core.R;
import com.bradara.android.core.R2;
import com.bradara.android.core.component.data.EventSubTypeModel;
import com.bradara.android.core.component.data.EventTypeModel;
import com.bradara.android.core.component.ui.extensions.StringExtensionKt;
import com.bradara.android.core.helper.ThemeHelper;
import com.bradara.android.core.rest.model.team.TeamType;
import com.bradara.android.core.ui.article.InternalLinkMovementMethod;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorView;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorViewModel;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorViewModelImpl;

public abstract class MatchTeamEventViewHolder extends MatchEventViewHolder {

    /**
     * Passed together with the reporter to TumblrAuthorViewModelImpl.create whenever author info
     * is shown.
     */
    @NonNull
    private final TeamType teamType;
    @ColorInt
    private final int goalBackgroundColor;
    /**
     * Default commentary text colour, restored by resetViews after a goal row has changed it.
     */
    @ColorInt
    private final int commentaryColor;
    @ColorInt
    private final int commentaryGoalColor;
    @BindView(R2.id.cardView)
    public CardView cardView;
    @BindView(R2.id.match_event_content_view)
    public ConstraintLayout contentView;
    @BindView(R2.id.commentary_text_view)
    public TextView commentaryView;
    @BindView(R2.id.match_event_minute_view)
    public TextView minuteView;
    @BindView(R2.id.match_event_type_image_view)
    public ImageView typeImageView;
    @BindView(R2.id.commentary_photo_view)
    public AutoResizingImageView photoView;
    @BindView(R2.id.author_info_view)
    public TumblrAuthorView authorInfoView;

    /**
     * commentaryView must already be bound when super returns, because it is used on the next
     * line.
     */
    public MatchTeamEventViewHolder(@NonNull View itemView, @NonNull final TeamType teamType) {
        super(itemView);
        // Installs a movement method so that links inside the commentary spans can respond to
        // touch.
        commentaryView.setMovementMethod(InternalLinkMovementMethod.getInstance());
        // Each colour is resolved once per holder from a theme attribute paired with a colour
        // resource, then kept for all later binds.
        goalBackgroundColor = ThemeHelper.getColorAttributeInt(itemView.getContext(),
            R.attr.core_goal_color, R.color.default_general_light_color);
        commentaryColor = ThemeHelper.getColorAttributeInt(itemView.getContext(),
            R.attr.core_match_commentary_text_color, android.R.color.black);
        commentaryGoalColor = ThemeHelper.getColorAttributeInt(itemView.getContext(),
            R.attr.core_match_score_text_color, android.R.color.black);
        this.teamType = teamType;
    }

    private void displayTypeImage(@DrawableRes int drawableRes) {
        typeImageView.setVisibility(View.VISIBLE);
        typeImageView.setImageResource(drawableRes);
    }

    /**
     * Returns every view to a neutral state: white card, default text colour, and no icon, minute,
     * photo or author. This is needed because display only sets what the new post has, so anything
     * it skips would otherwise keep the last post's content.
     */
    private void resetViews() {
        cardView.setCardBackgroundColor(Color.WHITE);
        commentaryView.setTextColor(commentaryColor);
        commentaryView.setText("\n\n\n");
        commentaryView.setText(null);
        typeImageView.setImageBitmap(null);
        typeImageView.setVisibility(View.GONE);
        minuteView.setText(null);
        photoView.setVisibility(View.GONE);
        photoView.setImageDrawable(null);
        authorInfoView.setVisibility(View.GONE);
        authorInfoView.resetViews();
    }

    /**
     * Chooses the icon for goal and penalty events, with -1 meaning none was chosen. For GOAL,
     * subtype OWN_GOAL gives the own-goal icon, PENALTY_GOAL gives the scored-penalty icon, and
     * any other or null subtype gives the plain goal icon. A PENALTY is drawn as missed only for
     * subtype MISS, so a PENALTY with a null subtype shows as scored.
     */
    private void setGoalState(@NonNull final EventTypeModel eventType,
        @Nullable final EventSubTypeModel eventSubType) {

        @DrawableRes int drawableRes = -1;
        if (eventType == EventTypeModel.GOAL) {
            if (EventSubTypeModel.OWN_GOAL.equals(eventSubType)) {
                drawableRes = R.drawable.ic_own_goal;
            } else if (EventSubTypeModel.PENALTY_GOAL.equals(eventSubType)) {
                drawableRes = R.drawable.ic_penalty_scored;
            } else {
                drawableRes = R.drawable.ic_goal;
            }
        } else if (eventType == EventTypeModel.PENALTY) {
            if (eventSubType == EventSubTypeModel.MISS){
                drawableRes = R.drawable.ic_penalty_missed;
            } else {
                drawableRes = R.drawable.ic_penalty_scored;
            }
        }

        if (drawableRes != -1) {
            typeImageView.setImageResource(drawableRes);
            typeImageView.setVisibility(View.VISIBLE);

            // Every chosen icon except the missed penalty also switches the card to the goal
            // background and goal text colour; a missed penalty keeps the white card set by
            // resetViews.
            if (drawableRes != R.drawable.ic_penalty_missed) {
                cardView.setCardBackgroundColor(goalBackgroundColor);
                commentaryView.setTextColor(commentaryGoalColor);
            }
        }
    }

    @Override
    public void display(@NonNull final PostWrapper post) {
        resetViews();
        // If the type or the event text is missing, the typed display is skipped and the row has
        // no icon, minute or commentary, but the photo and author can still appear.
        if (post.getEventType() != null && post.getEventText() != null) {
            display(post.getEventType(), post.getSubType(), post.getMinuteDisplayString(),
                post.getEventText(), post.getText());
        }

        // An empty or null URL leaves the photo hidden, as resetViews left it.
        final String imageUrl = post.getImageUrl(getContext());
        if (!TextUtils.isEmpty(imageUrl)) {
            photoView.setVisibility(View.VISIBLE);
            photoView.loadUrl(imageUrl);
        }

        if (post.getLiveBlogReporter() != null) {
            final TumblrAuthorViewModel tumblrAuthorViewModel =
                TumblrAuthorViewModelImpl.create(post.getLiveBlogReporter(), teamType);
            authorInfoView.setVisibility(View.VISIBLE);
            authorInfoView.bind(tumblrAuthorViewModel);
        }
    }

    /**
     * Cancels any pending photo load before clearing the image. The card colour and text are left
     * alone because the next display starts with resetViews.
     */
    @Override
    public void onViewRecycled() {
        typeImageView.setImageBitmap(null);
        photoView.cancelRequest();
        photoView.setImageDrawable(null);
        photoView.setVisibility(View.GONE);
        authorInfoView.resetViews();
        authorInfoView.setVisibility(View.GONE);
        super.onViewRecycled();
    }

    public void display(@NonNull final EventTypeModel eventType,
                        @Nullable final EventSubTypeModel eventSubType,
                        @Nullable final String minuteDisplayString,
                        @NonNull final String eventText,
                        @Nullable final String commentary) {

        // GOAL and PENALTY go through setGoalState to handle their subtypes, the other listed
        // types get a fixed icon, and any other type leaves the icon hidden.
        switch (eventType) {
            case GOAL:
            case PENALTY:
                setGoalState(eventType, eventSubType);
                break;
            case YELLOW_CARD:
                displayTypeImage(R.drawable.ic_yellow_card);
                break;
            case RED_CARD:
                displayTypeImage(R.drawable.ic_red_card);
                break;
            case RED_YELLOW_CARD:
                displayTypeImage(R.drawable.ic_redyellow_card);
                break;
            case OFFSIDE:
                displayTypeImage(R.drawable.ic_offside);
                break;
            case SUBSTITUTION:
                displayTypeImage(R.drawable.ic_event_substitution);
                break;
            case CORNER:
                displayTypeImage(R.drawable.ic_corner);
                break;
            default:
                break;
        }

        // An empty minute leaves minuteView blank, as resetViews left it.
        if (!TextUtils.isEmpty(minuteDisplayString)) {
            minuteView.setText(minuteDisplayString);
        }

        // The event text is wrapped in a paragraph and, when commentary exists, followed by a line
        // break and the commentary, and the whole string is parsed as HTML. For example, eventText
        // "Goal" with commentary "Header" becomes "<p>Goal</p><br>Header".
        if (!TextUtils.isEmpty(commentary)) {
            final Spanned spanned = StringExtensionKt.compactLegacyStyleHtml("<p>" + eventText + "</p><br>" + commentary, getContext());
            commentaryView.setText(spanned);
        } else {
            final Spanned spanned = StringExtensionKt.compactLegacyStyleHtml("<p>" + eventText + "</p>", getContext());
            commentaryView.setText(spanned);
        }
    }
}
