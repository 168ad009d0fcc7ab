// Stand-in for Twitter Kit (not served by any registry here). No Twitter service is reachable from this
// build, so every load fails and the callers take their error path.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.List;

public final class TweetUtils {

    private TweetUtils() {
    }

    public static void loadTweets(List<Long> tweetIds, Callback<List<Tweet>> callback) {
        callback.failure(new TwitterException("No Twitter service: " + tweetIds.size() + " tweet(s) not loaded"));
    }
}
