package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.helper.TweetHelper;
import com.twitter.sdk.android.core.models.Tweet;

/**
 * A live blog post that embeds a social network post. For Twitter the tweet is loaded separately
 * (TweetHelper) by its id.
 */
public class SocialPost extends PostsResponse.BasePost implements TweetHelper.TweetHolder {

    public enum Type {
        @SerializedName("twitter") TWITTER,
        @SerializedName("instagram") INSTAGRAM,
        @SerializedName("facebook") FACEBOOK
    }

    @SerializedName("Type")
    private Type type;
    /** The id of the embedded post on its network. */
    @SerializedName("PostId")
    private String postId;

    @Nullable
    private transient Tweet tweet;

    @Nullable
    public Type getType() {
        return type;
    }

    @Nullable
    @Override
    public Tweet getTweet() {
        return tweet;
    }

    @Override
    public void setTweet(final Tweet tweet) {
        this.tweet = tweet;
    }

    /** The tweet's id for a Twitter post with a numeric id, else null. */
    @Nullable
    @Override
    public Long getTweetId() {
        if (type != Type.TWITTER || postId == null) {
            return null;
        }
        try {
            return Long.valueOf(postId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean isValid() {
        return type != null && postId != null && !postId.isEmpty();
    }
}
