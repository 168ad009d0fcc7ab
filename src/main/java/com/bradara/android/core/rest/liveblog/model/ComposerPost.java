package com.bradara.android.core.rest.liveblog.model;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validator;

/**
 * Holds the post data as given by the Composer service.<br>
 * Any embedded twitter, instagram, script or iframe content is removed from the text
 * before it is displayed in the liveblog feed.
 */
public class ComposerPost extends PostsResponse.BasePost {

    /**
     * The first "</blockquote>" after the start marker ends the removed tweet block.
     */
    private static final String TWEET_START = "<blockquote class=\"twitter-tweet\"";
    /**
     * Same marker as INSTAGRAM_END. Both embed kinds close at the first "</blockquote>".
     */
    private static final String TWEET_END = "</blockquote>";
    private static final String INSTAGRAM_START = "<blockquote class=\"instagram-media\"";
    private static final String INSTAGRAM_END = "</blockquote>";
    private static final String SCRIPT_START = "<script";
    private static final String SCRIPT_END = "</script>";
    private static final String IFRAME_START = "<iframe";
    private static final String IFRAME_END = "iframe>";

    @SerializedName("Text")
    private String text;

    /**
     * Transient, so Gson neither reads nor writes it. Every parsed post starts out uncleaned.
     */
    private transient boolean textCleaned = false;

    /**
     * Cleans the text field as required.<br>
     * It uses a simple boolean to allow it to be called as much as necessary with no iterations.
     */
    private void cleanTextIfRequired() {
        // Runs once per instance. text is overwritten with the cleaned value, so later calls skip
        // the scans.
        if (!textCleaned) {
            if (text == null) {
                text = "";
            }
            text = remove(text, TWEET_START, TWEET_END);
            text = remove(text, INSTAGRAM_START, INSTAGRAM_END);
            text = remove(text, SCRIPT_START, SCRIPT_END);
            text = remove(text, IFRAME_START, IFRAME_END);

            // Strips whitespace left behind where blocks were removed.
            text = text.trim();

            //Text consisting only of empty html tags is treated as empty
            if (!TextUtils.isEmpty(text) && TextUtils.isEmpty(Html.fromHtml(text).toString().trim())) {
                // Html.fromHtml drops the tags, so text such as "<p></p>" renders to nothing. It
                // becomes empty, and isValid then returns false.
                text = "";
            }
            textCleaned = true;
        }
    }

    /**
     * Removes the part encapsulated by the parameters from the parent text.
     *
     * @param text  the parent text from which the part is to be removed.
     * @param start the text marking the beginning of the portion to be removed.
     * @param end   the text making the end of the portion to be removed.
     * @return the given text or the text without the part encapsulated by the given parameters.
     */
    private static String remove(@NonNull String text, @NonNull String start, @NonNull String end) {
        // Both markers must occur somewhere. The end is searched only from the start onward, and
        // the loop stops when none follows it.
        while (text.contains(start) && text.contains(end)) {
            int startIndex = text.indexOf(start);
            int endIndex = text.indexOf(end, startIndex);
            if (endIndex < 0) {
                break;
            }
            String replaceText = text.substring(startIndex, endIndex + end.length());
            // replace removes every identical copy of the block in one pass, not only the first.
            text = text.replace(replaceText, "");
        }
        return text;
    }

    @NonNull
    public String getText() {
        // Cleaning is lazy, on first read, after Gson has filled text.
        cleanTextIfRequired();
        return text;
    }

    @Override
    public boolean isValid() {
        return Validator.nonEmpty(getText());
    }
}
