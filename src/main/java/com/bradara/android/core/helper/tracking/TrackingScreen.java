/*
 * Lists screens tracked through ScreenTracking, each carrying a page type, page subtype, a flag
 * for content section 1 and optional content sections 2 and 3. The shorter constructors all chain
 * to the five-argument one. Two strings leave section 1 off. Two strings and a boolean set only
 * the flag. Three strings turn section 1 on and set section 2, and four strings also set section
 * 3. screenName gets the path from TrackingNamingHelper.getPageNameForScreen and lower-cases it.
 */
package com.bradara.android.core.helper.tracking;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import org.parceler.ParcelConstructor;

@Deprecated
public enum TrackingScreen implements ScreenTracking {
    // FORMAT OF TRACKING PAGE VALUES: [PLACEHOLDER_COMPETITION]pagetype/more_specific_page_name/

    // Story Hub Screens
    NEWS("hub", "news", "news&video", "news"),
    VIDEOS("hub", "videos", "news&video", "videos"),
    PHOTOS("hub", "photos", "news&video", "photos"),
    HIGHLIGHTS("video playlist", "highlights", "news&video", "videos"),
    HIGHLIGHTS_LOCKED("locked state", "highlights", "news&video", "videos"),

    /**
     * The two-argument form leaves content section 1 off and both further sections null.
     */
    VIDEO_PLAYLIST("videoplaylist", "current season"),

    // Team Picker Screens
    TEAM_PICKER_FAVOURITE("team listing", "favorite", true),
    TEAM_PICKER_FOLLOWED("team listing", "followed", true),

    // History Hub Screens
    HISTORY_HUB_OVERVIEW("hub", "history", "history"),
    HISTORY_HUB_SEASONS("hub", "seasons", "history", "seasons"),
    HISTORY_HUB_WINNERS("stats", "winners history", "history", "winners"),
    HISTORY_HUB_FINALS("match listing", "finals history", "history", "finals"),
    HISTORY_HUB_VIDEO("video", "history", "history", "video");

    @NonNull
    private final String pageType;
    @NonNull
    private final String pageSubtypeString;
    private final boolean addContentSection1;
    @Nullable
    private final String contentSection2;
    @Nullable
    private String contentSection3;

    /**
     * Not final, and each enum constant exists once per process. A value set here is therefore
     * seen by every user of that constant until it is replaced.
     */
    private Bundle screenNameParam;

    TrackingScreen(@NonNull String pageType, @NonNull String pageSubtypeString) {
        this(pageType, pageSubtypeString, false);
    }

    TrackingScreen(@NonNull String pageType, @NonNull String pageSubtypeString, boolean addContentSection1) {
        this(pageType, pageSubtypeString, addContentSection1, null, null);
    }

    TrackingScreen(@NonNull String pageType, @NonNull String pageSubtypeString, @NonNull String contentSection2) {
        this(pageType, pageSubtypeString, true, contentSection2, null);
    }

    TrackingScreen(@NonNull String pageType, @NonNull String pageSubtypeString, @NonNull String contentSection2, @NonNull String contentSection3) {
        this(pageType, pageSubtypeString, true, contentSection2, contentSection3);
    }

    @ParcelConstructor
    TrackingScreen(@NonNull String pageType,
                   @NonNull String pageSubtypeString,
                   boolean addContentSection1,
                   @Nullable String contentSection2,
                   @Nullable String contentSection3) {
        this.pageType = pageType;
        this.pageSubtypeString = pageSubtypeString;
        this.addContentSection1 = addContentSection1;
        this.contentSection2 = contentSection2;
        this.contentSection3 = contentSection3;
    }

    @Override
    @NonNull
    public String screenName(@NonNull Context context) {
        // Lower-cases with Locale.ROOT, so the result is the same whatever the device locale.
        return TrackingNamingHelper.getPageNameForScreen(context, this).toLowerCase(
                Locale.ROOT);
    }

    @Nullable
    public Bundle getScreenNameParameters() {
        return screenNameParam;
    }

    @Deprecated
    public void addScreenNameParameters(@Nullable Bundle screenNameParam) {
        // Overwrites any earlier value for this constant instead of merging, and passing null
        // clears it.
        this.screenNameParam = screenNameParam;
    }

    @Override
    @NonNull
    public String getPageType() {
        return pageType;
    }

    public boolean addContentSection1() {
        return addContentSection1;
    }

    @Override
    @Nullable
    public String getContentSection2() {
        return contentSection2;
    }

    @Override
    @Nullable
    public String getContentSection3() {
        return contentSection3;
    }

    @Override
    @Nullable
    public String getPageSubType() {
        return pageSubtypeString;
    }
}
