/*
 * Models an editorial item in the liveblog feed, filled either by Gson from the service JSON
 * through the SerializedName fields or by fromFeedTeaserData from a ContentData teaser. Getters
 * substitute defaults for a missing duration, title or image URL. isValid decides from the media
 * type whether the post can be shown. MediaType maps the service's numeric codes to article, photo
 * and video, and EditorialDate carries the publication instant as a Date.
 */
package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.eidos.datamodel.ContentClassification;
import com.bradara.android.core.api.eidos.model.ContentData;
import com.bradara.android.core.api.eidos.model.ContentType;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.api.validation.Validator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds the post data as given by the Uefa Editorial service.
 */
public class EditorialPost extends PostsResponse.BasePost {

    /**
     * Prefix and suffix wrap imageBasePath and imageId in getImageUrl when no ready-made image URL
     * was set.
     */
    private static final String IMAGE_URL_PREFIX = "http://www.media.example";
    private static final String IMAGE_URL_SUFFIX = "_w1.jpg";

    @SerializedName("Id")
    private String contentId;

    @SerializedName("ImageId")
    private String imageId;

    @SerializedName("ImageBasePath")
    private String imageBasePath;

    @SerializedName("MediaTypeId")
    private MediaType type;

    @Nullable
    private String headline;

    @Nullable
    private String altHeadline;

    @Nullable
    private String section;

    @SerializedName("SubType")
    private String subType;

    @SerializedName("Title")
    private String title;

    @SerializedName("Url")
    private String webReference;

    @SerializedName("Date")
    private EditorialDate sourcePublicationDate;

    @SerializedName("Duration")
    private Integer duration;

    @Nullable
    private String eidosImageUrl;

    @NonNull
    public String getContentId() {
        return contentId;
    }

    @Nullable
    public String getHeadline() {
        return headline;
    }

    @Nullable
    public String getAltHeadline() {
        return altHeadline;
    }

    @NonNull
    public MediaType getType() {
        return type;
    }

    @Nullable
    public Date getSourcePublicationDate() {
        return sourcePublicationDate;
    }

    /**
     * A missing duration is reported as 0 rather than null, so callers can format it without a
     * null check.
     */
    @NonNull
    public Integer getDuration() {
        if (duration != null) {
            return duration;
        }
        return 0;
    }

    @NonNull
    public String getTitle() {
        if (title != null) {
            return title;
        }
        return "";
    }

    /**
     * A URL set by fromFeedTeaserData wins. Otherwise the URL is built from prefix, imageBasePath,
     * a slash, imageId and suffix, so base path "a/b" with image id "42" ends in "a/b/42_w1.jpg".
     */
    @NonNull
    public String getImageUrl() {
        if (eidosImageUrl != null) {
            return eidosImageUrl;
        }
        return IMAGE_URL_PREFIX + imageBasePath + "/" + imageId + IMAGE_URL_SUFFIX;
    }

    @Nullable
    public String getWebReference() {
        return webReference;
    }

    @Nullable
    public String getSubType() {
        return subType;
    }

    @Nullable
    public String getSection() {
        return section;
    }

    /**
     * Copies the teaser fields and uses the content id both as the base post id and as contentId.
     * An article with a web reference becomes ARTICLE, and any video becomes VIDEO with its
     * duration. An article without a web reference, and every other type, gives null. The
     * publication date is read directly, so it must be non-null.
     */
    @Nullable
    public static EditorialPost fromFeedTeaserData(@NonNull ContentData contentData) {

        EditorialPost post = new EditorialPost();

        post.title = contentData.getTitle();
        post.headline = contentData.getHeadLine();
        post.altHeadline = contentData.getAltHeadLine();
        post.setId(contentData.getId());
        post.contentId = contentData.getId();
        post.sourcePublicationDate = new EditorialPost.EditorialDate(contentData.getPublicationDate().getTime());
        post.eidosImageUrl = contentData.getImageUrl();
        post.subType = contentData.getSubType();
        post.section = contentData.getSection();

        if (ContentType.ARTICLE.equals(contentData.getType()) && contentData.getWebReference() != null) {
            post.type = EditorialPost.MediaType.ARTICLE;
            post.webReference = contentData.getWebReference();
        } else if (ContentType.VIDEO.equals(contentData.getType())) {
            post.type = EditorialPost.MediaType.VIDEO;
            post.duration = contentData.getDuration();
        } else {
            return null;
        }

        return post;
    }

    /**
     * True only for videos whose sub type is among the highlight types from ContentClassification.
     */
    public boolean isHighlightsVideo() {
        return MediaType.VIDEO.equals(getType())
                && ContentClassification.highlightTypes().contains(getSubType());
    }

    /**
     * Every type needs a media type, content id, image base path and image id, and an article also
     * needs a web reference. Photos and videos pass with those alone, while articles must also
     * have a non-empty title, which getTitle turns from null into an empty string.
     */
    @Override
    public boolean isValid() {
        if (Validator.nonNull(type)
                && Validator.nonEmpty(contentId)
                && Validator.nonEmpty(imageBasePath)
                && Validator.nonEmpty(imageId)
                && (type != MediaType.ARTICLE || Validator.nonEmpty(webReference))) {

            switch (type) {
                case PHOTO:
                case VIDEO:
                    return true;
                default:
                    return Validator.nonEmpty(getTitle());
            }
        }
        return false;
    }

    /**
     * Gson reads the service's MediaTypeId values "0", "1" and "2" into these constants through
     * their SerializedName.
     */
    public enum MediaType {
        @SerializedName("0")
        ARTICLE,
        @SerializedName("1")
        PHOTO,
        @SerializedName("2")
        VIDEO;
    }

    /**
     * Subclass of Date built from milliseconds since the epoch, so the publication instant fits
     * the Date-typed getter.
     */
    public static class EditorialDate extends Date {

        public static final SimpleDateFormat DATE_FORMAT =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S", LanguageHelper.getLocale());

        public EditorialDate(long date) {
            super(date);
        }
    }
}
