// Stand-in for Twitter Kit (not served by any registry here): a loaded tweet.
package com.twitter.sdk.android.core.models;

public class Tweet {

    public final long id;
    public final String text;

    public Tweet(long id, String text) {
        this.id = id;
        this.text = text;
    }

    public long getId() {
        return id;
    }
}
