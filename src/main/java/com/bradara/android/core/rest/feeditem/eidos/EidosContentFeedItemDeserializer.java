/*
 * Turns a raw feed entry into a FeedItemTeaser. It first confirms that the entry's "type" string
 * is EIDOS_CONTENT, then deserializes its "teaser" object into EidosContentFeedItem through the
 * Gson context. The item's sys type string is mapped to a teaser Type, and a matching
 * ContentTeaser subclass is built for it. Every path through deserialize calls
 * FeedItemTeaser.create. When the type check, parsing, validation or mapping fails, create
 * receives a null type and teaser.
 */
package com.bradara.android.core.rest.feeditem.eidos;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.feeditem.AbstractFeedItemTeaserDeserializer;
import com.bradara.android.core.rest.model.AudioStreamTeaser;
import com.bradara.android.core.rest.model.ContentTeaser;
import com.bradara.android.core.rest.model.TeamOfTheWeekTeaser;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;
import com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser;

import java.util.Arrays;
import java.util.List;

public class EidosContentFeedItemDeserializer {

    private static final String EIDOS_CONTENT = "EIDOS_CONTENT";

    /**
     * isEidosContentType tests membership in this list, which holds only EIDOS_CONTENT.
     */
    private static final List<String> EIDOS_CONTENT_TYPES = Arrays.asList(EIDOS_CONTENT);

    private static final String TYPE_ARTICLE = "article";
    private static final String TYPE_VIDEO = "videostory";
    private static final String TYPE_GALLERY = "gallery";

    public static boolean isEidosContentType(@NonNull JsonObject jsonObject) {
        final String type = getType(jsonObject);
        return EIDOS_CONTENT_TYPES.contains(type);
    }

    @Nullable
    private static String getType(@NonNull JsonObject jsonObject) {
        // A missing or non-primitive "type" yields null. contains(null) on this list is false, so
        // such entries are never treated as this content type.
        if (jsonObject.has("type") && jsonObject.get("type").isJsonPrimitive()) {
            return jsonObject.get("type").getAsString();
        }
        return null;
    }

    @Nullable
    public static FeedItemTeaser.Type mapType(@Nullable String type) {
        // The match is exact and case-sensitive. For example, "videostory" becomes VIDEO, while
        // "Video", any other string or null returns null.
        if (type != null) {
            switch (type) {
                case TYPE_VIDEO:
                    return FeedItemTeaser.Type.VIDEO;

                case TYPE_ARTICLE:
                    return FeedItemTeaser.Type.ARTICLE;

                case TYPE_GALLERY:
                    return FeedItemTeaser.Type.PHOTO_GALLERY;

                default:
                    break;
            }
        }
        return null;
    }

    @Nullable
    public static FeedItemTeaser deserialize(@Nullable JsonDeserializationContext context, @NonNull JsonObject jsonObject,
                                             @Nullable FeedItemTeaser.SubType subType) {
        final FeedItemTeaser.Type type;
        final BaseTeaser teaser;
        final String value = getType(jsonObject);
        // The Gson context, a primitive "type" and a "teaser" key are all needed before any
        // parsing. Otherwise type and teaser both stay null.
        if (value != null && context != null && jsonObject.has("teaser")) {
            final JsonElement teaserElement = jsonObject.get("teaser");
            if (value.equals(EIDOS_CONTENT)) {
                final Pair<FeedItemTeaser.Type, ContentTeaser> typeBaseTeaserPair = parseEidosContent(context, teaserElement, subType);
                if (typeBaseTeaserPair != null) {
                    type = typeBaseTeaserPair.first;
                    teaser = typeBaseTeaserPair.second;
                } else {
                    type = null;
                    teaser = null;
                }
            } else {
                type = null;
                teaser = null;
            }
        } else {
            type = null;
            teaser = null;
        }
        // The competition code is read from the outer entry, not from the teaser. It is passed
        // even when type and teaser are null.
        return FeedItemTeaser.create(type, teaser, subType, AbstractFeedItemTeaserDeserializer.parseCompetitionCode(jsonObject), null);
    }

    @Nullable
    private static Pair<FeedItemTeaser.Type, ContentTeaser> parseEidosContent(@NonNull JsonDeserializationContext context,
                                                                              @NonNull JsonElement element,
                                                                              @Nullable FeedItemTeaser.SubType subType) {
        // Delegates to Gson, so the annotations and field names in EidosContentFeedItem decide how
        // the teaser JSON is bound.
        final EidosContentFeedItem feedItem = context.deserialize(element, EidosContentFeedItem.class);
        if (feedItem == null) {
            return null;
        }
        final FeedItemTeaser.Type type = EidosContentFeedItemDeserializer.mapType(feedItem.getTypeString());
        // The item must pass its own validity chain and carry a mappable sys type. Failing either
        // returns null, which leads deserialize to pass nulls to create.
        if (Validator.isValid(feedItem) && type != null) {
            switch (type) {
                case ARTICLE:
                    final ContentTeaser teaser;
                    // The section check comes before the subtype check. So an article in section
                    // "3rd Parties/TOTW" with an AudioStream subtype still becomes a
                    // TeamOfTheWeekTeaser, and only other articles with that subtype become
                    // AudioStreamTeaser.
                    if ("3rd Parties/TOTW".equals(feedItem.getSection())) {
                        teaser = TeamOfTheWeekTeaser.fromEidosContent(feedItem);
                    } else if (FeedItemTeaser.SubType.AudioStream.equals(subType)) {
                        teaser = AudioStreamTeaser.fromEidosContent(feedItem);
                    } else {
                        teaser = ContentTeaser.fromEidosContent(feedItem);
                    }
                    // The Pair is raw, so its element types are not checked at compile time
                    // against the declared return type.
                    return new Pair(type, teaser);

                case VIDEO:
                    return new Pair(type, ContentTeaser.fromEidosContent(feedItem));

                // Galleries map to PhotoGalleryTeaser, which parseEidosContent returns within a
                // Pair declared to hold a ContentTeaser.
                case PHOTO_GALLERY:
                    return new Pair(type, PhotoGalleryTeaser.fromEidosContent(feedItem));

                default:
                    return null;
            }
        }
        return null;
    }

}
