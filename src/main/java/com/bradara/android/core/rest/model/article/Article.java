/*
 * Models a news article with its body blocks, main picture or video, and links to related content;
 * each can be checked with isValid and passed between Android components through Parceler. The
 * public fields hold raw data that the parceling classes read and write directly. Getters for the
 * body, the relations and the main media return what Validator's buildValidList or validOrNull
 * give for the field. The full constructor picks one competition id from a list of tags and drops
 * the main media when the article asks to hide it. The empty constructor leaves every field null,
 * for parcel reading to fill in.
 */
package com.bradara.android.core.rest.model.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.twitter.sdk.android.core.models.Tweet;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.base.UefaCoreConfiguration;
import com.bradara.feature.common.datamodels.competition.Competition;
import com.bradara.android.core.helper.CompetitionHelper;
import com.bradara.android.core.helper.TweetHelper;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Article implements Validatable {

    /**
     * Parcels store the constant name, so renaming a constant breaks reading parcels written
     * before.
     */
    public enum MainMediaType {
        PHOTO,
        VIDEO,
        PHOTO_GALLERY
    }

    /**
     * Kind of a single body block, stored by name in parcels like MainMediaType.
     */
    public enum BodyElementType {
        PHOTO,
        PARAGRAPH,
        LIST,
        VIDEO,
        TWEET,
        INFOGRAPHIC,
        CTA_BUTTON,
        ACCORDION,
        TOP_TIP,
        AD,
        MATCH,
        NEWSLETTER,
        HEADER,
        MAP
    }

    /**
     * One block of the article body. type is final and is set only through a constructor, so
     * parcel reading must go through the annotated constructor.
     */
    @Parcel
    public static class BodyElement implements TweetHelper.TweetHolder, Validatable {

        /**
         * Set through setTweet from the TweetHolder interface; it is not parcelled, so a rebuilt
         * element starts with none.
         */
        private transient Tweet tweet;

        public String content;

        public final BodyElementType type;

        public List<String> extraContent;

        public String credits;

        public String caption;

        public String resourceId;

        public Long tweetId;

        public String contentSubType;

        public Date publicationDate;

        /**
         * Used by parcel reading; the parameter order must match the order in which the body
         * element reader collects its locals.
         */
        @ParcelConstructor
        public BodyElement(@Nullable String content,
                           @NonNull BodyElementType type,
                           @Nullable String credits,
                           @Nullable String caption,
                           @Nullable String resourceId,
                           @Nullable Long tweetId,
                           @Nullable String contentSubType,
                           @Nullable Date publicationDate,
                           @Nullable List<String> extraContent) {
            this.content = content;
            this.type = type;
            this.credits = credits;
            this.caption = caption;
            this.resourceId = resourceId;
            this.tweetId = tweetId;
            this.contentSubType = contentSubType;
            this.publicationDate = publicationDate;
            this.extraContent = extraContent;
        }

        /**
         * Leaves every other field null.
         */
        public BodyElement(BodyElementType type) {
            this.type = type;
        }

        @Nullable
        public String getCaption() {
            return caption;
        }

        @Nullable
        public String getContent() {
            // div blocks are turned into paragraphs once and kept
            if (content != null && content.contains("div")) {
                // The first call that finds div rewrites the field, so later calls return the
                // converted text. Only exact tags change; e.g. "<div>Hi</div>" becomes
                // "<p>Hi</p>".
                content = content.replaceAll("<div>", "<p>").replaceAll("</div>", "</p>");
            }
            return content;
        }

        @Nullable
        public String getContentSubType() {
            return contentSubType;
        }

        @Nullable
        public String getCredits() {
            return credits;
        }

        public List<String> getExtraContent() {
            return extraContent;
        }

        @Nullable
        public Date getPublicationDate() {
            return publicationDate;
        }

        @Nullable
        public String getResourceId() {
            return resourceId;
        }

        @Override
        @Nullable
        public Tweet getTweet() {
            return tweet;
        }

        @Override
        @Nullable
        public Long getTweetId() {
            return tweetId;
        }

        @NonNull
        public BodyElementType getType() {
            return type;
        }


        @Override
        public boolean isValid() {
            // Only the type is required; all other fields may be null.
            return Validator.nonNull(type);
        }

        public void setExtraContent(List<String> extraContent) {
            this.extraContent = extraContent;
        }

        @Override
        public void setTweet(Tweet tweet) {
            this.tweet = tweet;
        }

    }

    /**
     * Picture or video shown at the head of the article.
     */
    @Parcel
    public static class MainMedia implements Validatable {

        public String resourceId;

        public String imageUrl;

        public String caption;

        public String credits;

        public MainMediaType type;

        public String contentSubType;

        public Date publicationDate;

        /**
         * Parameter order matches the order in which the main media reader collects its locals.
         */
        @ParcelConstructor
        public MainMedia(@Nullable String resourceId,
                         @Nullable String imageUrl,
                         @Nullable String caption,
                         @Nullable String credits,
                         @NonNull MainMediaType type,
                         @Nullable String contentSubType,
                         @Nullable Date publicationDate) {
            this.resourceId = resourceId;
            this.imageUrl = imageUrl;
            this.caption = caption;
            this.credits = credits;
            this.type = type;
            this.contentSubType = contentSubType;
            this.publicationDate = publicationDate;
        }

        @Nullable
        public String getCaption() {
            return caption;
        }

        @Nullable
        public String getContentSubType() {
            return contentSubType;
        }

        @Nullable
        public String getCredits() {
            return credits;
        }

        @Nullable
        public String getImageUrl() {
            return imageUrl;
        }

        @Nullable
        public Date getPublicationDate() {
            return publicationDate;
        }

        @Nullable
        public String getResourceId() {
            return resourceId;
        }

        @NonNull
        public MainMediaType getType() {
            return type;
        }

        @Override
        public boolean isValid() {
            // Valid as long as a type is set; all other fields may be null.
            return Validator.nonNull(type);
        }

    }

    /**
     * These public fields are read and written directly by the parceling classes, so renaming one
     * or changing its type needs the matching change there.
     */
    public String id;

    public String targetUrl;

    @Nullable
    public String trackingId;

    public Date publicationDate;

    public String teaserText;

    public String headline;

    public List<BodyElement> body;

    public MainMedia mainMedia;

    public List<ContentRelation> relations;

    public String webReference;

    public String section;

    public String subType;

    public String parentId;

    public String competitionId;

    /**
     * The full constructor treats null like false.
     */
    @Nullable
    public Boolean hideMainPhoto;

    @Nullable
    public String sponsor;

    /**
     * Parcel reading creates the article here, then assigns fields one by one.
     */
    @ParcelConstructor
    public Article() {
    }

    /**
     * Builds an article from its parts; competitionId and mainMedia are derived from the arguments
     * rather than copied.
     */
    public Article(@NonNull String id,
                   @NonNull String trackingId,
                   @Nullable Date publicationDate,
                   @Nullable String teaserText,
                   @NonNull String headline,
                   @Nullable MainMedia mainMedia,
                   @Nullable List<BodyElement> body,
                   @Nullable List<ContentRelation> relations,
                   @Nullable String webReference,
                   @Nullable String section,
                   @Nullable String subType,
                   @Nullable String parentId,
                   @Nullable List<String> competitionIds,
                   @Nullable Boolean hideMainPhoto,
                   @Nullable String sponsor) {
        this.id = id;
        this.trackingId = trackingId;
        this.publicationDate = publicationDate;
        this.teaserText = teaserText;
        this.headline = headline;
        this.body = body;
        this.relations = relations;
        this.webReference = webReference;
        this.section = section;
        this.subType = subType;
        this.parentId = parentId;
        this.hideMainPhoto = hideMainPhoto;
        this.sponsor = sponsor;
        // Prefer the current competition, otherwise take a supported one the article is tagged with
        if (competitionIds != null) {
            // The current competition wins if it is among the tags. Otherwise the supported list
            // is scanned in order, and because the loop does not stop on a match, the last
            // supported competition found in the tags is kept; e.g. tags [A, B], current C and
            // supported [B, A] give A. With no match, competitionId stays null.
            List<Competition> supportedCompetitions = UefaCoreConfiguration.get().getSupportedCompetitionList();
            String currentCompetition = CompetitionHelper.getCurrentCompetitionOrFallback().getCompetitionId();
            if (competitionIds.contains(currentCompetition)) {
                this.competitionId = currentCompetition;
            } else {
                for (Competition supportedCompetition : supportedCompetitions) {
                    if (competitionIds.contains(supportedCompetition.getCompetitionId())) {
                        this.competitionId = supportedCompetition.getCompetitionId();
                    }
                }
            }
        }
        // The constructor keeps mainMedia only when hideMainPhoto is null or false; when it is
        // true the field stays null.
        if (hideMainPhoto == null || !hideMainPhoto) {
            this.mainMedia = mainMedia;
        }
    }


    @NonNull
    public List<BodyElement> getBody() {
        // The raw list may be null, e.g. after reading a parcel whose body length was -1;
        // Validator.buildValidList gets it either way.
        return Validator.buildValidList(body);
    }

    @Nullable
    public String getCompetitionId() {
        return competitionId;
    }

    @NonNull
    public String getHeadline() {
        return headline;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public MainMedia getMainMedia() {
        return Validator.validOrNull(mainMedia);
    }

    @Nullable
    public String getParentId() {
        return parentId;
    }

    @Nullable
    public Date getPublicationDate() {
        return publicationDate;
    }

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

    @Nullable
    public String getTeaserText() {
        return teaserText;
    }

    @NonNull
    public String getTrackingId() {
        // Falls back to id when no tracking id is set, e.g. after parcel reading restores a null
        // trackingId.
        return trackingId != null ? trackingId : id;
    }

    @Nullable
    public String getWebReference() {
        return webReference;
    }

    @Override
    public boolean isValid() {
        // Requires a non-empty id and headline; every other field is optional.
        return Validator.nonEmpty(id) && Validator.nonEmpty(headline);
    }

}
