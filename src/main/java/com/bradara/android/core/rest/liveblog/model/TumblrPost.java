/*
 * Holds a post's author id, body, type and four image URL variants with an aspect ratio, each
 * field mapped from a JSON key through Gson's SerializedName. getBestFittingImageUrl chooses the
 * dimension that matters for the ratio and passes it to findResolution, which scans the URLs for a
 * numeric size after an underscore. isValid uses the type to decide which fields must be present.
 */
package com.bradara.android.core.rest.liveblog.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TumblrPost extends PostsResponse.BasePost {

    /**
     * Captures the digits after the first underscore-plus-number in a URL, such as 500 in a name
     * ending _500.jpg.
     */
    private static final String TUMBLR_IMAGE_RESOLUTION_REGULAR_EXPRESSION = "_(\\d+)";

    public enum Type {
        @SerializedName("text")TEXT,
        @SerializedName("photo")PHOTO
    }

    public enum ImageRatio {
        @SerializedName("Portrait")PORTRAIT,
        @SerializedName("LandScape")LANDSCAPE
    }

    @SerializedName("Author") private String  authorId;
    @SerializedName("Body")   private String  text;
    @SerializedName("Type")   private Type    type;

    @SerializedName("ImageUrlT1")   private String imageUrlT1;
    @SerializedName("ImageUrlT2")   private String imageUrlT2;
    @SerializedName("ImageUrlT3")   private String imageUrlT3;
    @SerializedName("ImageUrlT4")   private String imageUrlT4;
    @SerializedName("ImageRatio")   private ImageRatio imageRatio;

    /**
     * Order matters: findResolution stops at the first URL whose size beats the request, so T4 is
     * tried first and T1 last.
     */
    private List<String> buildImageUrlList() {
        List<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(imageUrlT4);
        imageUrlList.add(imageUrlT3);
        imageUrlList.add(imageUrlT2);
        imageUrlList.add(imageUrlT1);
        return imageUrlList;
    }

    /**
     * Digits too long for an int, like 99999999999, throw and count as 0, so such a URL never
     * beats a positive request.
     */
    private int resolution(final String cropSize) {
        int size;

        try {
            size = Integer.parseInt(cropSize);
        }
        catch (final NumberFormatException ignored) {
            size = 0;
        }

        return size;
    }

    private String findResolution(final float resolution) {
        final Pattern pattern = Pattern.compile(TUMBLR_IMAGE_RESOLUTION_REGULAR_EXPRESSION);
        String best = null;

        // best is replaced by every URL that carries a size, so if none exceeds the request the
        // last sized URL wins. Example: with sizes 100 then 400 in scan order, a request of 300
        // returns the 400 URL, and a request of 1000 also ends on the 400 URL.
        for (final String url : buildImageUrlList()) {
            final Matcher matcher = pattern.matcher(url);

            if (matcher.find() && matcher.groupCount() > 0) {
                final String groupMatch = matcher.group(1);

                if (groupMatch != null) {
                    best = url;

                    if (resolution(groupMatch) > resolution) {
                        break;
                    }
                }
            }
        }

        return best;
    }

    @Nullable
    public String getAuthorId() {
        return authorId;
    }

    @Nullable
    public String getBestFittingImageUrl(final int width, final int height) {
        return ImageRatio.LANDSCAPE.equals(imageRatio)
                ? findResolution(width)
                : findResolution(height);
    }

    @Nullable
    public String getText() {
        return null != text ? text.trim() : null;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @Override
    public boolean isValid() {
        boolean isValid = Validator.nonNull(type);

        if (isValid) {
            switch (type) {
                case TEXT:
                    isValid = Validator.nonEmpty(getText());
                    break;

                case PHOTO:
                    // All four URLs are required so findResolution has every variant to scan.
                    isValid = Validator.nonNull(imageRatio) &&
                            Validator.nonEmpty(imageUrlT1) &&
                            Validator.nonEmpty(imageUrlT2) &&
                            Validator.nonEmpty(imageUrlT3) &&
                            Validator.nonEmpty(imageUrlT4);
                    break;

                default:
                    isValid = false;
            }
        }

        return isValid;
    }

}
