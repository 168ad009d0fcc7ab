/*
 * Fills TweetHolder models with tweets fetched in a single batch request through the Twitter SDK's
 * TweetUtils. The list overload groups holders by tweet id in a LongSparseArray, so holders that
 * share an id all receive the same Tweet. The array overload then requests every key and sets each
 * returned tweet on its holders. It calls onFinished on success or onError on failure. Null
 * arguments return without calling the callback.
 */
package com.bradara.android.core.helper;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to load Tweets for TweetHolder models
 */
public class TweetHelper {

    private static List<Long> collectKeys(LongSparseArray sparseArray) {
        List<Long> keys = new ArrayList<>();
        for (int index = 0; index < sparseArray.size(); index++) {
            // Builds the id list for the batch request in the array's key order.
            keys.add(sparseArray.keyAt(index));
        }
        return keys;
    }

    public static <T extends TweetHolder> void loadTweets(List<T> tweetHolders, Callback callback) {
        if (tweetHolders == null || callback == null) {
            return;
        }

        final LongSparseArray<List<T>> tweetHolderArray = new LongSparseArray<>();
        for (T tweetHolder : tweetHolders) {
            Long tweetId = tweetHolder.getTweetId();
            // Holders without an id are skipped; if every holder lacks one, the array is empty and
            // onFinished fires at once.
            if (tweetId == null) {
                continue;
            }
            // Groups holders by id; for example, ids 5, 7 and 5 give key 5 with two holders and
            // key 7 with one.
            List<T> tweetHolderList = tweetHolderArray.get(tweetId, new ArrayList<T>());
            tweetHolderList.add(tweetHolder);
            tweetHolderArray.put(tweetId, tweetHolderList);
        }

        loadTweets(tweetHolderArray, callback);
    }

    public static <T extends TweetHolder> void loadTweets(final LongSparseArray<List<T>> tweetHolderArray, final Callback callback) {
        if (tweetHolderArray == null || callback == null) {
            return;
        }

        if (tweetHolderArray.size() <= 0) {
            // No ids to request, so completion is reported without a network call.
            callback.onFinished();
            return;
        }

        TweetUtils.loadTweets(collectKeys(tweetHolderArray), new com.twitter.sdk.android.core.Callback<List<Tweet>>() {
            @Override
            public void success(Result<List<Tweet>> result) {
                for (Tweet tweet : result.data) {
                    List<T> tweetHolderList = tweetHolderArray.get(tweet.getId());
                    // The same Tweet instance is set on every holder registered for that id.
                    for (T model : tweetHolderList) {
                        model.setTweet(tweet);
                    }
                }
                callback.onFinished();
            }

            @Override
            public void failure(TwitterException exception) {
                callback.onError();
            }
        });
    }

    public interface Callback {
        void onFinished();

        void onError();
    }

    public interface TweetHolder {

        @Nullable
        Tweet getTweet();

        void setTweet(Tweet tweet);

        @Nullable
        Long getTweetId();
    }
}
