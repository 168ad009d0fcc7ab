/*
 * Converts a paged live blog posts response into a PostsResponse holding posts, a next-page flag
 * and the last update time. Each entry in items is a post group with an id, an optional date and a
 * parts array; sticky entries and entries lacking parts or an id are skipped. Every part is
 * decoded through its datasource type into a model class, then either gathered into a PostWrapper
 * for its group or added to the result list on its own. The JsonDeserializationContext is passed
 * down so that PostType, dates and post bodies use the adapters of the enclosing Gson.
 */
package com.bradara.android.core.rest.liveblog.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.bradara.android.core.rest.liveblog.model.ComposerPost;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;
import com.bradara.android.core.rest.liveblog.model.MatchEventPost;
import com.bradara.android.core.rest.liveblog.model.MediaManagerPost;
import com.bradara.android.core.rest.liveblog.model.PostType;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.liveblog.model.TumblrPost;
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import timber.log.Timber;

public class PostsResponseDeserializer implements JsonDeserializer<PostsResponse> {

    private static final String ITEMS_KEY = "items";
    private static final String META_KEY = "meta";
    private static final String LAST_UPDATED_AT_KEY = "lastUpdatedAt";
    private static final String PAGINATION_KEY = "pagination";
    private static final String NEXT_URL_KEY = "nextUrl";
    private static final String DATE_KEY = "date";
    private static final String PARTS_KEY = "parts";
    private static final String ID_KEY = "id";
    private static final String POST_TYPE_KEY = "datasource";
    private static final String POST_BODY_KEY = "data";
    private static final String POST_RESOURCE_ID_KEY = "resourceId";
    private static final String IS_STICKY_KEY = "isSticky";

    /**
     * True only when pagination is an object holding nextUrl with a non-null value. A missing
     * pagination, an absent nextUrl or a nextUrl set to JSON null all mean there is no further
     * page.
     */
    private static boolean hasNextPage(JsonObject rootJsonObject) {
        JsonElement paginationElem = rootJsonObject.get(PAGINATION_KEY);
        if (paginationElem == null || !paginationElem.isJsonObject()) {
            return false;
        }

        JsonObject pagination = (JsonObject) paginationElem;
        if (!pagination.has(NEXT_URL_KEY)) {
            return false;
        }

        JsonElement nextPageUrlElem = paginationElem.getAsJsonObject().get(NEXT_URL_KEY);
        return !nextPageUrlElem.isJsonNull();
    }

    /**
     * Only a JSON boolean true counts; the string "true", a number or a missing field all give
     * false.
     */
    private static boolean isSticky(JsonObject itemJsonObject) {
        JsonElement isStickyElem = itemJsonObject.get(IS_STICKY_KEY);

        if (isStickyElem == null || !isStickyElem.isJsonPrimitive()) {
            return false;
        }

        JsonPrimitive isStickyPrimitive = isStickyElem.getAsJsonPrimitive();
        return isStickyPrimitive.isBoolean() && isStickyPrimitive.getAsBoolean();
    }

    /**
     * Null when meta is missing, is not an object or has no lastUpdatedAt. Otherwise the value is
     * decoded through the context, so the Gson's Date handling decides which format is accepted.
     */
    @Nullable
    private static Date lastUpdatedAt(JsonObject rootJsonObject, JsonDeserializationContext context) {
        JsonElement metaElem = rootJsonObject.get(META_KEY);
        if (metaElem == null ||
          !metaElem.isJsonObject() ||
          !((JsonObject) metaElem).has(LAST_UPDATED_AT_KEY)) {
            return null;
        }

        JsonObject metaObj = metaElem.getAsJsonObject();
        return context.deserialize(metaObj.get(LAST_UPDATED_AT_KEY), Date.class);
    }

    /**
     * The part's datasource is decoded to a PostType, whose data class then receives the data
     * body. The id becomes the group id joined to the part's resourceId with a hash, so group "p1"
     * and resource "r2" give "p1#r2"; it is just the group id when resourceId is missing or empty.
     * A null date leaves whatever the body carried. Returns null when the part is not an object,
     * lacks either key, has a type that decodes to null, or fails isValid.
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    private static PostsResponse.BasePost parsePost(String postGroupId,
      @Nullable Date publicationDate,
      JsonElement partJsonElement,
      JsonDeserializationContext context) {

        PostsResponse.BasePost parsedPost = null;

        if (partJsonElement != null && partJsonElement.isJsonObject()) {
            JsonObject partJsonObject = partJsonElement.getAsJsonObject();

            if (partJsonObject.has(POST_TYPE_KEY) && partJsonObject.has(POST_BODY_KEY)) {
                // evaluate post type
                PostType postType = context.deserialize(partJsonObject.get(POST_TYPE_KEY), PostType.class);

                // parse the post body if possible
                JsonElement postBodyElem = partJsonObject.get(POST_BODY_KEY);
                if (postType != null && postBodyElem != null) {
                    parsedPost = context.deserialize(postBodyElem, postType.getDataClass());
                }
            }

            if (parsedPost != null) {
                JsonElement resourceIdElem = partJsonObject.get(POST_RESOURCE_ID_KEY);
                if (resourceIdElem != null &&
                  resourceIdElem.isJsonPrimitive() &&
                  !TextUtils.isEmpty(resourceIdElem.getAsString())) {
                    parsedPost.setId(new StringBuilder(postGroupId).append("#")
                      .append(resourceIdElem.getAsString())
                      .toString());
                } else {
                    parsedPost.setId(postGroupId);
                }

                if (publicationDate != null) {
                    parsedPost.setPublicationDate(publicationDate);
                }
            }
        }

        return parsedPost != null && parsedPost.isValid() ? parsedPost : null;

    }

    /**
     * A date field that is present is decoded through the context; an absent one gives null, which
     * lets parsePost keep the body's own date.
     */
    @Nullable
    private static Date parsePublicationDate(JsonObject itemJsonObject,
      JsonDeserializationContext context) {
        JsonElement publicationDatePrimitive = itemJsonObject.get(DATE_KEY);
        return publicationDatePrimitive != null ?
          (Date) context.deserialize(publicationDatePrimitive, Date.class) : null;
    }

    @Override
    public PostsResponse deserialize(JsonElement rootJsonElement,
      Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {

        // The root must be a JSON object. Pagination and meta are read before the items, and a
        // missing or non-array items field yields an empty post list.
        JsonObject rootJsonObject = rootJsonElement.getAsJsonObject();
        ArrayList<PostsResponse.BasePost> posts = new ArrayList<>();

        final boolean hasNextPage = hasNextPage(rootJsonObject);
        final Date lastUpdatedAt = lastUpdatedAt(rootJsonObject, context);

        JsonElement postArrayElement = rootJsonObject.get(ITEMS_KEY);
        if (postArrayElement != null && postArrayElement.isJsonArray()) {

            // iterate over the posts
            for (JsonElement itemJsonElement : rootJsonObject.getAsJsonArray(ITEMS_KEY)) {

                if (itemJsonElement != null && itemJsonElement.isJsonObject()) {
                    JsonObject itemJsonObject = itemJsonElement.getAsJsonObject();
                    JsonElement rawParts = itemJsonObject.get(PARTS_KEY);
                    JsonElement postIdElem = itemJsonObject.get(ID_KEY);

                    // Sticky items are left out of this list altogether, as are items whose parts
                    // is not an array or that have no id.
                    if (isSticky(itemJsonObject) ||
                      rawParts == null ||
                      !rawParts.isJsonArray() ||
                      postIdElem == null) {
                        continue;
                    }

                    String postGroupId = postIdElem.getAsString();
                    JsonArray parts = rawParts.getAsJsonArray();

                    Date publicationDate = parsePublicationDate(itemJsonObject, context);

                    // The wrapper collects MediaManagerPost, TumblrPost, photo EditorialPost,
                    // ComposerPost and MatchEventPost parts under the group id.
                    PostWrapper wrapperPost = new PostWrapper(postGroupId);
                    for (JsonElement partJsonElement : parts) {
                        PostsResponse.BasePost parsedPost = parsePost(postGroupId,
                          publicationDate,
                          partJsonElement,
                          context);

                        if (parsedPost != null) {
                            // Non-photo editorial parts and any other post class skip the wrapper
                            // and are added straight away, so they come before their group's
                            // wrapper in the list. For example, parts [non-photo editorial,
                            // tumblr] give the editorial post first, then a wrapper holding the
                            // tumblr post.
                            if (parsedPost instanceof MediaManagerPost) {
                                wrapperPost.add((MediaManagerPost) parsedPost);
                            } else if (parsedPost instanceof TumblrPost) {
                                wrapperPost.add((TumblrPost) parsedPost);
                            } else if (parsedPost instanceof EditorialPost) {
                                EditorialPost editorialPost = (EditorialPost) parsedPost;
                                if (editorialPost.getType().equals(EditorialPost.MediaType.PHOTO)) {
                                    wrapperPost.add(editorialPost);
                                } else {
                                    posts.add(parsedPost);
                                }
                            } else if (parsedPost instanceof ComposerPost) {
                                wrapperPost.add((ComposerPost) parsedPost);
                            } else if (parsedPost instanceof MatchEventPost) {
                                wrapperPost.add((MatchEventPost) parsedPost);
                            } else {
                                posts.add(parsedPost);
                            }
                        } else {
                            // A part that fails to decode is logged at verbose level and dropped,
                            // while the other parts of the group are still processed.
                            Timber.v("Failed to parse post: %s", partJsonElement.toString());
                        }
                    }
                    // The wrapper joins the list after all of its group's parts, and only if its
                    // own isValid accepts it.
                    if (wrapperPost.isValid()) {
                        posts.add(wrapperPost);
                    }
                }
            }
        }

        return PostsResponse.create(posts, hasNextPage, lastUpdatedAt);
    }
}
