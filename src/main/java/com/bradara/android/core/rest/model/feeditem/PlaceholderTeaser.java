/*
 * Marks placeholder cards by their type and offers a scan that reports whether any card in a list
 * wraps one.
 */
package com.bradara.android.core.rest.model.feeditem;

import androidx.annotation.Nullable;

import java.util.List;

public class PlaceholderTeaser extends BaseTeaser {

    /**
     * Searches the list for Placeholder Teasers
     */
    public static boolean listContainsPlaceholder(@Nullable final List<FeedItemTeaser> cards) {
        // A null list gives false, and so does an empty one.
        if (cards != null) {
            for(FeedItemTeaser card : cards){
                if (card.getTeaser() instanceof PlaceholderTeaser) {
                    return true;
                }
            }
        }
        return false;
    }
}
