/*
 * Teaser model for a single editorial content item, built by static factories from several API
 * shapes: content data, article detail, editorial item, live-blog post, feed item and video
 * detail. Each factory fills a new instance with title, headline, image, web link, date, section,
 * kind and duration. Fields missing from a source keep their defaults, so null for objects and 0
 * for duration. The updateWith helpers are generic so subclasses can fill their own instances with
 * the same mapping. The list helpers pick ContentTeaser instances that have an id out of mixed
 * teaser lists, and isValid requires only a non-empty title.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Iterables;
import com.bradara.android.core.api.eidos.datamodel.EditorialItem;
import com.bradara.android.core.api.eidos.model.ArticleDetailModel;
import com.bradara.android.core.api.eidos.model.ContentData;
import com.bradara.android.core.api.eidos.model.MediaInfoAttributes;
import com.bradara.android.core.api.eidos.model.PhotoContentItem;
import com.bradara.android.core.api.eidos.model.VideoDetailData;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.feeditem.eidos.EidosContentFeedItem;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;
import com.bradara.android.core.rest.model.article.ContentRelation;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;
import com.bradara.feature.core.network.misc.Environment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.parceler.Parcel;

/**
 * The fields stay public so ContentTeaser$$Parcelable can read and assign them directly. A new
 * field has to be added there in both write and read.
 */
@Parcel
@SuppressWarnings("PMD.DataClass") // not a data class, it extends BaseTeaser and is base for other teasers
public class ContentTeaser extends BaseTeaser implements Validatable {

    public String title;
    public String imageUrl;
    public Date publicationDate;
    /**
     * Counted in seconds, since getDurationInMinutes multiplies it by 1000 to get milliseconds; 0
     * or less means no duration to show.
     */
    public int duration;
    public String webReference;
    @Nullable
    public String subType;
    @Nullable
    public String section;
    /**
     * May be null; getRelations passes it through Validator before returning it.
     */
    public List<ContentRelation> relations;
    @Nullable
    public String headline;
    @Nullable
    public String altHeadline;
    @Nullable
    public String sponsor;

    public ContentTeaser() {
        // Needed for parceler
    }

    @NonNull
    public static ContentTeaser fromContentData(@NonNull ContentData contentData) {
        ContentTeaser contentTeaser = new ContentTeaser();
        // Duration stays 0 when the content data has none.
        updateWithContentData(contentTeaser, contentData);
        return contentTeaser;
    }

    @NonNull
    public static ContentTeaser fromEditorialArticle(@NonNull ArticleDetailModel article) {
        ContentTeaser contentTeaser = new ContentTeaser();
        contentTeaser.id = article.getData().getId();
        contentTeaser.title = article.getData().getTitle();
        contentTeaser.headline = article.getData().getHeadline();
        // An empty photo list leaves imageUrl null.
        List<PhotoContentItem> photoContentItems = article.getData().getDocument().getPhotos();

        if (!photoContentItems.isEmpty()) {
            // The list is known to be non-empty, so null comes back only if the first element
            // itself is null.
            PhotoContentItem photoContentItem = Iterables.getFirst(photoContentItems, null);

            if (photoContentItem != null) {
                contentTeaser.imageUrl = photoContentItem.getWideImageUrl();
            }
        }

        // Duration, subType and sponsor are not mapped from the article, so they keep their
        // defaults.
        contentTeaser.webReference = article.getData().getWebReference();
        contentTeaser.publicationDate = article.getData().getPublicationDate();
        contentTeaser.section = article.getData().getSection();
        return contentTeaser;
    }

    @NonNull
    public static ContentTeaser fromEditorialItem(@NonNull EditorialItem editorialItem) {
        ContentTeaser teaser = new ContentTeaser();
        teaser.id = editorialItem.getId();
        teaser.title = editorialItem.getTitle();
        teaser.headline = editorialItem.getHeadLine();
        teaser.altHeadline = editorialItem.getAltHeadline();
        teaser.imageUrl = editorialItem.getImageUrl();
        teaser.webReference = editorialItem.getWebUrl();
        teaser.publicationDate = editorialItem.getPublicationDate();
        teaser.subType = editorialItem.getSubType();
        teaser.section = editorialItem.getSection();

        // The null check avoids unboxing a missing duration, which would throw; a missing one
        // becomes 0.
        if (editorialItem.getDuration() != null) {
            teaser.duration = editorialItem.getDuration();
        } else {
            teaser.duration = 0;
        }

        return teaser;
    }

    @NonNull
    public static ContentTeaser fromEditorialPost(@NonNull EditorialPost editorialPost) {
        ContentTeaser teaser = new ContentTeaser();
        teaser.id = editorialPost.getContentId();
        teaser.title = editorialPost.getTitle();
        teaser.headline = editorialPost.getHeadline();
        teaser.altHeadline = editorialPost.getAltHeadline();
        teaser.imageUrl = editorialPost.getImageUrl();
        teaser.webReference = editorialPost.getWebReference();
        teaser.duration = editorialPost.getDuration();
        // The post's source publication date is used as the teaser's publication date.
        teaser.publicationDate = editorialPost.getSourcePublicationDate();
        teaser.subType = editorialPost.getSubType();
        teaser.section = editorialPost.getSection();
        return teaser;
    }

    @NonNull
    public static ContentTeaser fromEidosContent(@NonNull EidosContentFeedItem eidosContentFeedItem) {
        ContentTeaser contentTeaser = new ContentTeaser();
        updateWithEidosContent(contentTeaser, eidosContentFeedItem);
        return contentTeaser;
    }

    @NonNull
    public static ContentTeaser fromEidosVideo(VideoDetailData data) {
        ContentTeaser contentTeaser = new ContentTeaser();
        // Media info may be absent, in which case duration stays 0; webReference is never set by
        // this factory.
        final MediaInfoAttributes mediaInfo = data.getAttributes().getMediaInfo();
        contentTeaser.id = data.getId();
        contentTeaser.title = data.getTitle();
        contentTeaser.imageUrl = data.getImageUrl();
        contentTeaser.publicationDate = data.getPublicationDate();
        contentTeaser.subType = data.getSubType();
        contentTeaser.section = data.getSection();

        if (mediaInfo != null) {
            contentTeaser.duration = mediaInfo.getDuration();
        }

        return contentTeaser;
    }

    /**
     * Keeps the same objects, not copies, for entries whose teaser is a ContentTeaser or subclass
     * and has a non-null id. Null input or no match gives a new empty list.
     */
    @NonNull
    public static ArrayList<ContentTeaser> listFromFeedItemTeasers(@Nullable List<FeedItemTeaser> feedItemTeasers) {
        ArrayList<ContentTeaser> contentTeasers = new ArrayList<>();

        if (feedItemTeasers != null) {
            for (FeedItemTeaser feedItemTeaser : feedItemTeasers) {
                BaseTeaser baseTeaser = feedItemTeaser.getTeaser();

                if (baseTeaser instanceof ContentTeaser && baseTeaser.getId() != null) {
                    contentTeasers.add((ContentTeaser) baseTeaser);
                }
            }
        }

        return contentTeasers;
    }

    /**
     * Applies the same filter as listFromFeedItemTeasers, but to teasers that are already
     * unwrapped.
     */
    @NonNull
    public static ArrayList<ContentTeaser> listFromBaseTeasers(@Nullable List<BaseTeaser> baseTeasers) {
        ArrayList<ContentTeaser> contentTeasers = new ArrayList<>();

        if (baseTeasers != null) {
            for (BaseTeaser baseTeaser : baseTeasers) {
                if (baseTeaser instanceof ContentTeaser && baseTeaser.getId() != null) {
                    contentTeasers.add((ContentTeaser) baseTeaser);
                }
            }
        }

        return contentTeasers;
    }

    // region Public methods
    @Nullable
    public String getAltHeadline() {
        return altHeadline;
    }

    @NonNull
    public String getDurationInMinutes() {
        // Example: duration 125 gives 125000 ms, formatted as "02:05". Because the pattern has
        // only minutes and seconds, 3725 seconds also prints "02:05", the hour being dropped.
        if (duration > 0) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", LanguageHelper.getLocale());
            // The duration is an offset from the epoch, so it must not be shifted by the local time zone
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return timeFormat.format(new Date(this.duration * 1000L));
        }

        return "";
    }

    @Nullable
    public String getHeadline() {
        return headline;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public Date getPublicationDate() {
        return publicationDate;
    }

    /**
     * Returns what Validator.buildValidList makes of the field, which itself may be null.
     */
    @NonNull
    public List<ContentRelation> getRelations() {
        return Validator.buildValidList(relations);
    }

    @Nullable
    public String getSection() {
        return section;
    }

    @Nullable
    public String getSponsor() {
        return sponsor;
    }

    @Nullable
    public String getSubType() {
        return subType;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getWebReference() {
        return webReference;
    }

    @Override
    @CallSuper
    public boolean isValid() {
        return Validator.nonEmpty(title);
    }
    //endregion

    //region HelperMethods

    public static <T extends ContentTeaser> void updateWithContentData(@NonNull T contentTeaser, @NonNull ContentData contentData) {
        // Overwrites the mapped fields in place and leaves headline, altHeadline, sponsor and
        // relations untouched. A null duration in the data keeps the teaser's current duration
        // instead of resetting it.
        contentTeaser.id = contentData.getId();
        contentTeaser.title = contentData.getTitle();
        contentTeaser.imageUrl = contentData.getImageUrl();
        contentTeaser.publicationDate = contentData.getPublicationDate();
        contentTeaser.webReference = contentData.getWebReference();
        contentTeaser.subType = contentData.getSubType();
        contentTeaser.section = contentData.getSection();

        if (contentData.getDuration() != null) {
            contentTeaser.duration = contentData.getDuration();
        }
    }

    /**
     * In-place update from a content item of the Eidos search (the match related articles): its
     * display title and headlines, its first photo, its first sponsor and its web URL; the kind is
     * the sub type.
     */
    public static <T extends ContentTeaser> void updateWithContentData(@NonNull T contentTeaser, @NonNull com.bradara.features.eidos.api.models.ContentData contentData, @NonNull Environment environment) {
        contentTeaser.id = contentData.getId();
        contentTeaser.title = contentData.getDisplayTitle();
        contentTeaser.altHeadline = contentData.getAlternateHeadline();
        contentTeaser.headline = contentData.getHeadline();
        contentTeaser.publicationDate = contentData.getPublicationDate();
        // The photo URL depends on the environment that is passed in, so the same data can give
        // different URLs.
        contentTeaser.imageUrl = contentData.getPhotoUrl(environment);
        // Unlike the other overload, a missing media duration resets duration to 0 rather than
        // keeping the previous value.
        contentTeaser.duration = contentData.getMediaDuration() != null ? contentData.getMediaDuration() : 0;
        contentTeaser.subType = contentData.getKind();
        contentTeaser.section = contentData.getSection();
        contentTeaser.sponsor = contentData.getSponsorCode();
        contentTeaser.webReference = contentData.getWebUrl();
    }

    /**
     * Overwrites the mapped fields in place, taking both headlines from the feed item by HeadType.
     * A null duration keeps the current value, and relations are left as they were.
     */
    public static <T extends ContentTeaser> void updateWithEidosContent(@NonNull T contentTeaser, @NonNull EidosContentFeedItem eidosContentFeedItem) {
        contentTeaser.id = eidosContentFeedItem.getId();
        contentTeaser.title = eidosContentFeedItem.getTitle();
        contentTeaser.sponsor = eidosContentFeedItem.getSponsor();
        contentTeaser.altHeadline = eidosContentFeedItem.getHeadline(EidosContentFeedItem.Head.HeadType.ALTERNATE_HEADLINE);
        contentTeaser.headline = eidosContentFeedItem.getHeadline(EidosContentFeedItem.Head.HeadType.HEADLINE);
        contentTeaser.imageUrl = eidosContentFeedItem.getImageUrl();
        contentTeaser.webReference = eidosContentFeedItem.getWebReference();

        if (eidosContentFeedItem.getDuration() != null) {
            contentTeaser.duration = eidosContentFeedItem.getDuration();
        }

        contentTeaser.subType = eidosContentFeedItem.getKind();
        contentTeaser.section = eidosContentFeedItem.getSection();
        contentTeaser.publicationDate = eidosContentFeedItem.getPublicationDate();
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out headline, altHeadline and sponsor. The id and competitionId come from
        // BaseTeaser.
        final StringBuilder sb = new StringBuilder("ContentTeaser{");
        sb.append("title='").append(title).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", publicationDate=").append(publicationDate);
        sb.append(", duration=").append(duration);
        sb.append(", webReference='").append(webReference).append('\'');
        sb.append(", subType='").append(subType).append('\'');
        sb.append(", section='").append(section).append('\'');
        sb.append(", relations=").append(relations);
        sb.append(", id='").append(id).append('\'');
        sb.append(", competitionId='").append(competitionId).append('\'');
        sb.append('}');
        return sb.toString();
    }
//endregion
}
