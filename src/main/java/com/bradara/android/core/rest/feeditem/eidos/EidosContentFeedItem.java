/*
 * Gson model of one content teaser. It holds top-level id and title, plus optional attributes,
 * publication info, a sys type, and a files tree: content.json, then data, then a document with
 * headgroup, mediagroup and content lists. The public getters read values out of this tree. They
 * pick the headline matching a Head type, build the image URL from the first image of the first
 * figure of the first media entry, and build the square image URL from the second image. isValid
 * chains through Validator into the nested isValid methods, and the deserializer uses it to accept
 * or drop the whole item.
 */
package com.bradara.android.core.rest.feeditem.eidos;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.eidos.EidosImageUrlBuilder;
import com.bradara.android.core.api.eidos.EidosWebUrlBuilder;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.Date;
import java.util.List;

/**
 * Gson fills every field by reflection. A key missing from the JSON leaves its field null, so only
 * the getters guarded by null checks tolerate absent parts.
 */
public class EidosContentFeedItem implements Validatable {
    private Attributes attributes;
    private String id;
    private String title;
    private PubInfo pubInfo;
    private Files files;
    private Sys sys;

    @Nullable
    public String getWebReference() {
        // The URL is built only when attributes and webReference are both present. The language is
        // read from the same Attributes object.
        return (attributes != null && attributes.getWebReference() != null) ?
                new EidosWebUrlBuilder(attributes.getLanguage(), attributes.getWebReference()).build()
                : null;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getHeadline(@NonNull Head.HeadType headType) {
        // Walks files, content.json, data and document to the headgroup. It returns the html of
        // the first Head whose type equals headType, and null when no entry matches. For example,
        // a headgroup holding HEADLINE then ALTERNATE_HEADLINE, asked for ALTERNATE_HEADLINE,
        // returns the second entry's html.
        for (Head head : files.getContentDotJson().getData().getDocument().getHeadgroup()) {
            if (head.type == headType) {
                return head.html;
            }
        }
        return null;
    }

    @Nullable
    public String getSponsor() {
        return attributes != null ? attributes.getSponsor() : null;
    }

    @NonNull
    public String getImageUrl() {
        // Always index 0 at each level. Document, Media and Figure each count as valid only when
        // their next-level list is non-empty, and these get(0) calls depend on that.
        Image image = files.getContentDotJson().getData().getDocument().getMediagroup().get(0).getFigure().get(0).getImg().get(0);
        return new EidosImageUrlBuilder(image.getSrc(), image.getDataId()).build();
    }

    @NonNull
    public String getImageUrlSquare() {
        // The second image, at index 1, is taken as the square variant. When a figure has only one
        // image, get(1) throws, and any exception here yields an empty string, so the result is
        // never null.
        try {
            Image image = files.getContentDotJson().getData().getDocument().getMediagroup().get(0).getFigure().get(0).getImg().get(1);
            return new EidosImageUrlBuilder(image.getSrc(), image.getDataId()).build();
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    public String getTypeString() {
        return sys.getType();
    }

    @Nullable
    public String getKind() {
        return (attributes != null && attributes.getMain() != null) ?
                attributes.getMain().getKind() : null;
    }

    @Nullable
    public String getSection() {
        return (attributes != null && attributes.getMain() != null) ?
                attributes.getMain().getSection() : null;
    }

    @NonNull
    public Date getPublicationDate() {
        return pubInfo.getPublicationTime();
    }

    /**
     * Gson leaves an enum field null when the value is absent or is not a declared constant. So
     * this can be null for anything other than LIVE.
     */
    public AudioStreamStatus getStatus() {
        return pubInfo.getStatus();
    }

    @Nullable
    public Files getFiles() {
        return files;
    }

    @Nullable
    public Integer getDuration() {
        return (attributes != null && attributes.getMediaInfo() != null) ?
                attributes.getMediaInfo().getDuration() : null;
    }

    @Override
    public boolean isValid() {
        // Only id, title, pubInfo, sys and files take part. Attributes is not checked here, which
        // is why every getter that reads attributes guards against null.
        return Validator.nonEmpty(id) &&
                Validator.nonEmpty(title) &&
                Validator.isValid(pubInfo) &&
                Validator.isValid(sys) &&
                Validator.isValid(files);
    }

    public static class DocumentContentJsonItemAttributes implements Validatable {
        public String href;

        @Override
        public boolean isValid() {
            return !TextUtils.isEmpty(href);
        }
    }

    public static class DocumentContentJsonItem implements Validatable {
        /**
         * JSON keys in this part of the payload start with an underscore, so each field needs an
         * explicit name mapping.
         */
        @SerializedName("_html")
        public String html;
        @SerializedName("_type")
        public DocumentContentJsonItemType type;
        @SerializedName("_attributes")
        public DocumentContentJsonItemAttributes attributes;

        @Override
        public boolean isValid() {
            return true;
        }

        public enum DocumentContentJsonItemType {
            LINK
        }
    }

    public enum DocumentContentType {
        EXTRA,
        PARAGRAPH
    }

    public static class DocumentContent implements Validatable {
        @SerializedName("_html")
        public String html;
        @SerializedName("_type")
        public DocumentContentType type;
        /**
         * This list is absent for most content blocks and stays null then, hence the Nullable
         * getter.
         */
        @SerializedName("_json")
        @Nullable
        public List<DocumentContentJsonItem> json;

        @Nullable
        public List<DocumentContentJsonItem> getJson() {
            return json;
        }

        public DocumentContentType getType() {
            return type;
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }

    public static class Sys implements Validatable {
        private String type;

        /**
         * The private no-argument constructors here and in the other nested classes exist for
         * Gson. Gson instantiates through them by reflection, and the rest of the app does not
         * construct these types.
         */
        private Sys() {

        }

        @NonNull
        private String getType() {
            return type;
        }

        @Override
        public boolean isValid() {
            return Validator.nonEmpty(type);
        }
    }

    public static class Attributes implements Validatable {

        private Main main;
        private MediaInfo mediaInfo;
        private String sponsor;
        private String webReference;
        private String language;

        public static class MediaInfo {
            private Integer duration;

            private MediaInfo() {

            }

            @Nullable
            private Integer getDuration() {
                return duration;
            }
        }

        public static class Main {
            private String competition;
            private String kind;
            private String section;

            private Main() {

            }

            @Nullable
            public String getCompetitionId() {
                return competition;
            }

            @Nullable
            public String getKind() {
                return kind;
            }

            @Nullable
            public String getSection() {
                return section;
            }
        }

        private Attributes() {

        }

        @Nullable
        private MediaInfo getMediaInfo() {
            return mediaInfo;
        }

        @Nullable
        private String getSponsor() {
            return sponsor;
        }

        @Nullable
        private String getWebReference() {
            return webReference;
        }

        @NonNull
        public String getLanguage() {
            return language;
        }

        @Nullable
        public Main getMain() {
            return main;
        }

        @Override
        public boolean isValid() {
            // Language is required for this object to be valid. The outer isValid does not call
            // this method.
            return Validator.nonEmpty(language);
        }
    }

    public enum AudioStreamStatus {
        LIVE
    }

    public static class PubInfo implements Validatable {

        private Date publicationTime;
        private AudioStreamStatus status;

        private PubInfo() {

        }

        @NonNull
        private Date getPublicationTime() {
            return publicationTime;
        }

        @NonNull
        private AudioStreamStatus getStatus() {
            return status;
        }

        @Override
        public boolean isValid() {
            // Only the publication time is required. The status may stay null, as getStatus does
            // not guard.
            return Validator.nonNull(publicationTime);
        }
    }

    public static class Files implements Validatable {

        /**
         * The JSON key contains a dot, so it cannot match a Java field name without this mapping.
         */
        @SerializedName("content.json")
        private ContentDotJson contentDotJson;

        @NonNull
        public ContentDotJson getContentDotJson() {
            return contentDotJson;
        }

        @Override
        public boolean isValid() {
            return Validator.isValid(contentDotJson);
        }
    }

    public static class ContentDotJson implements Validatable {

        private Data data;

        @NonNull
        public Data getData() {
            return data;
        }

        @Override
        public boolean isValid() {
            return Validator.isValid(data);
        }
    }

    public static class Data implements Validatable {

        private Document document;

        @NonNull
        public Document getDocument() {
            return document;
        }

        @Override
        public boolean isValid() {
            return Validator.isValid(document);
        }
    }

    public static class Document implements Validatable {

        private List<Head> headgroup;
        private List<Media> mediagroup;
        private List<DocumentContent> content;

        /**
         * Each list is returned through Validator.buildValidList rather than directly, so callers
         * get a list even when the JSON key was missing.
         */
        @NonNull
        private List<Head> getHeadgroup() {
            return Validator.buildValidList(headgroup);
        }

        @NonNull
        private List<Media> getMediagroup() {
            return Validator.buildValidList(mediagroup);
        }

        @NonNull
        public List<DocumentContent> getContent() {
            return Validator.buildValidList(content);
        }

        @Override
        public boolean isValid() {
            // Only mediagroup must be non-empty. Headgroup and content may be empty on a valid
            // document, in which case getHeadline returns null.
            return Validator.nonEmpty(getMediagroup());
        }
    }

    public static class Media implements Validatable {

        private List<Figure> figure;

        @NonNull
        private List<Figure> getFigure() {
            return Validator.buildValidList(figure);
        }

        @Override
        public boolean isValid() {
            return Validator.nonEmpty(getFigure());
        }
    }

    public static class Figure implements Validatable {

        private List<Image> img;

        private Figure() {

        }

        @NonNull
        private List<Image> getImg() {
            return Validator.buildValidList(img);
        }

        @Override
        public boolean isValid() {
            return Validator.nonEmpty(getImg());
        }
    }

    public static class Image implements Validatable {

        private String src;

        /**
         * The hyphenated key cannot be a Java field name, so it is mapped to dataId.
         */
        @SerializedName("data-id")
        private String dataId;

        private Image() {

        }

        @NonNull
        private String getDataId() {
            return dataId;
        }

        @NonNull
        private String getSrc() {
            return src;
        }

        @Override
        public boolean isValid() {
            // An image needs both src and data-id, because EidosImageUrlBuilder takes both to form
            // the URL.
            return Validator.nonEmpty(src) &&
                    Validator.nonEmpty(dataId);
        }
    }

    public static class Head implements Validatable {

        /**
         * The hyphen in the JSON value is not allowed in a constant name. The SerializedName on
         * ALTERNATE_HEADLINE maps it for Gson.
         */
        public enum HeadType {
            // used by Gson
            HEADLINE, @SerializedName("ALTERNATE-HEADLINE") ALTERNATE_HEADLINE
        }

        @SerializedName("_type")
        public HeadType type;
        @SerializedName("_html")
        public String html;

        @Override
        public boolean isValid() {
            return true;
        }
    }
}
