/*
 * Merges one or more live blog posts that share a post id into a single item the list can display.
 * Each add overload copies what its post type carries: match event details, composer text,
 * editorial or media-manager images, or Tumblr text, author and photo source. Texts from several
 * posts are joined with line breaks, while only the first image URL is kept. The item counts as
 * valid only after an add stored data, and query methods classify it as a phase event or as a
 * general event for a given match.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.EventSubTypeModel;
import com.bradara.android.core.component.data.EventTypeModel;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.rest.liveblog.model.ComposerPost;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;
import com.bradara.android.core.rest.liveblog.model.LiveBlogReporter;
import com.bradara.android.core.rest.liveblog.model.MatchEventPost;
import com.bradara.android.core.rest.liveblog.model.MediaManagerPost;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.liveblog.model.TumblrPost;
import com.bradara.android.core.rest.model.team.TeamType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PostWrapper extends PostsResponse.BasePost {

    @Nullable
    private String imageUrl;
    @Nullable
    private String text;
    @Nullable
    private String additionalTime;
    @Nullable
    private String eventText;
    @Nullable
    private EventTypeModel eventType;
    @Nullable
    private EventSubTypeModel subType;
    @Nullable
    private MatchEventPost.Phase eventPhase;
    @Nullable
    private String minuteDisplayString;
    @Nullable
    private String primaryTeamId;
    @Nullable
    private TeamType teamType;
    @Nullable
    private TumblrPost imageUrlSource;
    @Nullable
    private String authorId;
    @Nullable
    private LiveBlogReporter liveBlogReporter;

    /**
     * The add overloads set this; an EditorialPost that is not a photo leaves it unchanged, so a
     * wrapper fed only such posts stays invalid.
     */
    private boolean dataAdded = false;

    public PostWrapper(@Nullable String postId) {
        setId(postId);
    }

    private void addText(@NonNull String text) {
        if (TextUtils.isEmpty(this.text)) {
            this.text = text;
        } else {
            // For example, "Kick-off" followed by "Rain" becomes "Kick-off<br>Rain", joined with
            // an HTML line-break tag.
            this.text = String.format(Locale.getDefault(), "%s<br>%s", this.text, text);
        }
    }

    private void setImageUrl(@NonNull String url) {
        // The first non-empty URL is kept, and later calls never overwrite it.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = url;
        }
    }

    public void add(@NonNull MatchEventPost post) {
        // Each call overwrites every event field, so when several match events are added only the
        // last one's data remains.
        eventText = post.getAutoText();
        eventType = post.getType();
        subType = post.getSubType();
        eventPhase = post.getEventPhase();
        minuteDisplayString = post.getMinuteDisplayString();
        additionalTime = post.getAdditionalTime();
        primaryTeamId = post.getPrimaryTeamId();
        dataAdded = true;
    }

    @Nullable
    public String getAdditionalTime() {
        return additionalTime;
    }

    @Nullable
    public String getAuthorId() {
        return authorId;
    }

    @Nullable
    public MatchEventPost.Phase getEventPhase() {
        return eventPhase;
    }

    @Nullable
    public String getEventText() {
        return eventText;
    }

    @Nullable
    public EventTypeModel getEventType() {
        return eventType;
    }

    @Nullable
    public String getImageUrl(@NonNull Context context) {
        // A Tumblr photo source takes precedence over any stored URL, and the image is chosen for
        // the screen's pixel width and height.
        if (imageUrlSource != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return imageUrlSource.getBestFittingImageUrl(metrics.widthPixels, metrics.heightPixels);
        }
        return imageUrl;
    }

    @Nullable
    public LiveBlogReporter getLiveBlogReporter() {
        return liveBlogReporter;
    }

    @Nullable
    public String getMinuteDisplayString() {
        return minuteDisplayString;
    }

    @Nullable
    public String getPrimaryTeamId() {
        return primaryTeamId;
    }

    @Nullable
    public EventSubTypeModel getSubType() {
        return subType;
    }

    @Nullable
    public TeamType getTeamType() {
        return teamType;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public boolean isGeneralEvent(@Nullable MatchWrapper wrapper) {
        // With home id "h1", away id "a2" and primaryTeamId "h1", this returns false; a null or
        // unmatched primaryTeamId returns true, and without a match every event counts as general.
        return wrapper == null || (!wrapper.getHomeTeam().getId().equals(primaryTeamId) && !wrapper.getAwayTeam().getId().equals(primaryTeamId));
    }

    public boolean isPhaseEvent() {
        // A null event type returns false, because the list holds no null.
        List<EventTypeModel> phaseEventTypesModels = Arrays.asList(EventTypeModel.START_PHASE, EventTypeModel.END_PHASE, EventTypeModel.CHANGE_PHASE, EventTypeModel.EXT_TIME);
        return phaseEventTypesModels.contains(getEventType());
    }

    @Override
    public boolean isValid() {
        // Validity reflects only whether an add stored data, not whether any particular field is
        // non-null.
        return dataAdded;
    }

    /**
     * No add overload sets the reporter or the team type; they come only from this setter.
     */
    public void setReporterInfos(@NonNull LiveBlogReporter liveBlogReporter, @Nullable TeamType teamType) {
        this.liveBlogReporter = liveBlogReporter;
        this.teamType = teamType;
    }

    public void add(@NonNull ComposerPost post) {
        setPublicationDate(post.getPublicationDate());
        addText(post.getText());
        dataAdded = true;
    }

    public void add(@NonNull EditorialPost post) {
        // Only photo editorial posts contribute; other media types are ignored entirely, including
        // their publication date.
        if (post.getType().equals(EditorialPost.MediaType.PHOTO)) {
            setPublicationDate(post.getPublicationDate());
            setImageUrl(post.getImageUrl());
            dataAdded = true;
        }
    }

    public void add(@NonNull MediaManagerPost post) {
        setPublicationDate(post.getPublicationDate());
        setImageUrl(post.getImageUrl());
        dataAdded = true;
    }

    public void add(@NonNull TumblrPost post) {
        setPublicationDate(post.getPublicationDate());
        authorId = post.getAuthorId();
        // Null or empty text is skipped, so no stray line break is added to the joined text.
        if (post.getText() != null && !TextUtils.isEmpty(post.getText())) {
            addText(post.getText());
        }
        if (TumblrPost.Type.PHOTO.equals(post.getType())) {
            // The whole post is kept so getImageUrl can pick an image size for the device each
            // time it is called.
            imageUrlSource = post;
        }
        // Any Tumblr post makes the wrapper valid, even one with no text that is not a photo.
        dataAdded = true;
    }
}
