/*
 * Removes highlight videos from live blog post lists and feed teaser lists when the media access
 * service does not report them as available. Each public entry point first collects the content
 * ids of the highlight items and skips the request when there are none. Otherwise it asks
 * MediaAccessRepository.loadAccessRights for the rights of those ids. On success, only highlights
 * whose rights are missing or not AVAILABLE are removed; on failure, every highlight is removed.
 * Lists are changed in place, and callers learn of completion through a
 * RemoveUnavailableHighlightsListener or an RxJava Single that emits the same list; the class also
 * builds the styled countdown shown before a highlight becomes available.
 */
package com.bradara.android.core.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bradara.android.core.R;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.mediaaccess.MediaAccessRepository;
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights;
import com.bradara.android.core.rest.model.HighlightsVideoTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;
import com.bradara.android.core.rest.repository.RepositoryCallback;
import com.bradara.android.core.rest.repository.RepositoryError;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HighlightVideosHelper {

    /**
     * Only EditorialPost entries flagged as highlights contribute, and other post types are
     * ignored. The set drops duplicate content ids, so each id is requested only once.
     */
    @NonNull
    private static Set<String> collectHighlightVideoIdsFromBlog(@NonNull final List<PostsResponse.BasePost> posts) {
        final Set<String> highlightContentIds = new HashSet<>(posts.size());

        for (PostsResponse.BasePost basePost : posts) {
            if (basePost instanceof EditorialPost) {
                final EditorialPost postTeaser = (EditorialPost) basePost;
                if (postTeaser.isHighlightsVideo()) {
                    highlightContentIds.add(postTeaser.getContentId());
                }
            }
        }

        return highlightContentIds;
    }

    @NonNull
    public static Set<String> collectHighlightVideoIdsFromTeaser(@NonNull final List<FeedItemTeaser> feedItemTeasers) {
        final Set<String> highlightContentIds = new HashSet<>(feedItemTeasers.size());

        for (FeedItemTeaser feedItemTeaser : feedItemTeasers) {
            if (feedItemTeaser.getTeaser() instanceof HighlightsVideoTeaser) {
                highlightContentIds.add(feedItemTeaser.getTeaser().getId());
            }
        }

        return highlightContentIds;
    }

    @NonNull
    public static CharSequence getStyledUnavailableAt(@NonNull final Context context, @NonNull final Date date) {
        Date now = new Date();
        long difference = date.getTime() - now.getTime();

        // Whole hours and the remaining whole minutes, both truncated: a date 3 h 5 min 59 s ahead
        // gives 3 and 5, shown as 03 and 05. Hours are not capped, so a date two days ahead shows
        // 48.
        long diffHours = now.before(date) ? (difference / (60 * 60 * 1000)) : 0;
        long diffMinutes = now.before(date) ? ((difference % (60 * 60 * 1000)) / (60 * 1000)) : 0;

        String hour = diffHours < 10 ? "0" + diffHours : String.valueOf(diffHours);
        String minute = diffMinutes < 10 ? "0" + diffMinutes : String.valueOf(diffMinutes);

        Spannable hourSpannable = UiHelper.createBoldSpan(context, hour);
        Spannable minuteSpannable = UiHelper.createBoldSpan(context, minute);

        String hrsUnavailability = context.getString(R.string.core_highlights_available_in_hours);
        Spannable hourDescription = UiHelper.getColoredSpannable(hrsUnavailability, context.getResources().getColor(R.color.white_70));
        Spannable minuteDescription = UiHelper.getColoredSpannable(context.getString(R.string.core_highlights_available_in_minutes), context.getResources().getColor(R.color.white_70));

        return TextUtils.concat(context.getString(R.string.core_highlights_available_in), " ", hourSpannable, hourDescription, " ", minuteSpannable, minuteDescription);
    }

    /**
     * Used when rights could not be loaded, so every highlight post is dropped. Removal goes
     * through the iterator so the list can be changed while it is being walked.
     */
    private static void removeAllHighlightsFromBlog(@NonNull final List<PostsResponse.BasePost> posts) {
        Iterator<PostsResponse.BasePost> iterator = posts.iterator();

        while (iterator.hasNext()) {
            PostsResponse.BasePost basePost = iterator.next();

            if (basePost instanceof EditorialPost) {
                final EditorialPost postTeaser = (EditorialPost) basePost;
                if (postTeaser.isHighlightsVideo()) {
                    iterator.remove();
                }
            }
        }
    }

    private static void removeAllHighlightsFromTeaser(@NonNull final List<FeedItemTeaser> feedItemTeasers) {
        Iterator<FeedItemTeaser> iterator = feedItemTeasers.iterator();

        while (iterator.hasNext()) {
            final FeedItemTeaser feedItemTeaser = iterator.next();
            if (feedItemTeaser.getTeaser() instanceof HighlightsVideoTeaser) {
                iterator.remove();
            }
        }
    }

    /**
     * Calls onFinish at once when the list has no highlights. Otherwise it calls onFinish from
     * inside the repository callback, after posts has been filtered.
     */
    public static void removeUnavailableHighlightsFromBlog(@NonNull final Context context, @NonNull final List<PostsResponse.BasePost> posts, @NonNull final RemoveUnavailableHighlightsListener callback) {
        final Set<String> highlightContentIds = collectHighlightVideoIdsFromBlog(posts);

        if (highlightContentIds.isEmpty()) {
            callback.onFinish();
        } else {
            MediaAccessRepository.loadAccessRights(context, highlightContentIds, new RepositoryCallback<Map<String, MediaAccessRights>>() {
                @Override
                public void failure(RepositoryError error) {
                    removeAllHighlightsFromBlog(posts);
                    callback.onFinish();
                }

                @Override
                public void success(Map<String, MediaAccessRights> result) {
                    removeUnavailableHighlightsFromBlog(posts, result);
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * Returns a Single of the same list object that was passed in, filtered in place. With no
     * highlights it emits at once; otherwise the rights request starts only on subscription, and
     * each subscription makes its own request.
     */
    public static Single<List<FeedItemTeaser>> removeUnavailableHighlightsFromTeaser(@NonNull final Context context, @NonNull final List<FeedItemTeaser> feedItemTeasers) {
        final Set<String> highlightContentIds = collectHighlightVideoIdsFromTeaser(feedItemTeasers);

        if (highlightContentIds.isEmpty()) {
            return Single.just(feedItemTeasers);
        } else {
            return Single.create(e ->
                    MediaAccessRepository.loadAccessRights(context, highlightContentIds, new RepositoryCallback<Map<String, MediaAccessRights>>() {
                        @Override
                        public void failure(RepositoryError error) {
                            // A failed lookup is reported to subscribers as success, after every
                            // highlight has been removed.
                            removeAllHighlightsFromTeaser(feedItemTeasers);
                            e.onSuccess(feedItemTeasers);
                        }

                        @Override
                        public void success(Map<String, MediaAccessRights> result) {
                            removeUnavailableHighlightsFromTeaser(feedItemTeasers, result);
                            e.onSuccess(feedItemTeasers);
                        }
                    }));
        }
    }

    /**
     * A highlight post is kept only if its content id maps to rights whose status is AVAILABLE,
     * and an id absent from the map counts as unavailable. Non-highlight posts stay no matter what
     * the map holds.
     */
    private static void removeUnavailableHighlightsFromBlog(@NonNull final List<PostsResponse.BasePost> posts, @NonNull final Map<String, MediaAccessRights> accessRightsMap) {
        Iterator<PostsResponse.BasePost> iterator = posts.iterator();

        while (iterator.hasNext()) {
            PostsResponse.BasePost basePost = iterator.next();

            if (basePost instanceof EditorialPost) {
                final EditorialPost postTeaser = (EditorialPost) basePost;
                final MediaAccessRights accessRights = accessRightsMap.get(postTeaser.getContentId());
                if (postTeaser.isHighlightsVideo() && (accessRights == null || accessRights.getStatus() != MediaAccessRights.Status.AVAILABLE)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Subscribes only for the success value and ignores it. The listener learns only that
     * filtering finished, and feedItemTeasers itself holds the outcome.
     */
    public static void removeUnavailableHighlightsFromTeaser(@NonNull final Context context, @NonNull final List<FeedItemTeaser> feedItemTeasers, @NonNull final RemoveUnavailableHighlightsListener callback) {
        removeUnavailableHighlightsFromTeaser(context, feedItemTeasers).subscribe(result -> callback.onFinish());
    }

    /**
     * Applies the same rule as the blog variant, keyed by teaser id. For example, rights {a:
     * AVAILABLE} with highlight teasers a and b keep a and drop b, while non-highlight teasers are
     * never removed.
     */
    public static void removeUnavailableHighlightsFromTeaser(@NonNull final List<FeedItemTeaser> feedItemTeasers, @NonNull final Map<String, MediaAccessRights> accessRightsMap) {
        Iterator<FeedItemTeaser> iterator = feedItemTeasers.iterator();

        while (iterator.hasNext()) {
            final FeedItemTeaser feedItemTeaser = iterator.next();

            if (feedItemTeaser.getTeaser() instanceof HighlightsVideoTeaser) {
                final MediaAccessRights accessRights = accessRightsMap.get(feedItemTeaser.getTeaser().getId());
                if (accessRights == null || accessRights.getStatus() != MediaAccessRights.Status.AVAILABLE) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A callback with no result, because the filtered list is the same one the caller passed in.
     */
    public interface RemoveUnavailableHighlightsListener {
        void onFinish();
    }
}
