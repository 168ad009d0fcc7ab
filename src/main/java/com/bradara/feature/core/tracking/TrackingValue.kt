/*
 * Groups String annotation types, one per tracking dimension such as audio actions, categories,
 * page names and video properties, nested in TrackingValue, so they are referenced as
 * TrackingValue.PageName and so on. Each is marked @StringDef and @Retention(SOURCE), so it is
 * kept only for lint and IDE checks on annotated String values and is not kept in compiled class
 * files.
 */
package com.bradara.feature.core.tracking

import android.annotation.SuppressLint
import androidx.annotation.StringDef

/**
 * Definition of allowed tracking values
 */
interface TrackingValue {

    /**
     * Allowed AudioAction values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class AudioAction {
        companion object
    }

    /**
     * Allowed audio bar values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class AudioBars {
        companion object
    }

    /**
     * Allowed audio event name values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class AudioEventName {
        companion object
    }

    /**
     * Allowed Category values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class Category {
        companion object
    }

    /**
     * Allowed clickAction values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    @SuppressLint("WrongConstant")
    annotation class ClickAction {
        companion object
    }

    /**
     * Allowed ContentSection2 values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class ContentSection2 {
        companion object
    }

    /**
     * Allowed ContentSection3 values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class ContentSection3 {
        companion object
    }

    /**
     * Allowed creativeName values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class CreativeName {
        companion object
    }

    /**
     * Allowed creativeSlot values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class CreativeSlot {
        companion object
    }

    /**
     * Allowed environment values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class Environment {
        companion object
    }

    /**
     * Allowed eventName values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class EventName {
        companion object
    }

    /**
     * Allowed general values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class General {
        companion object
    }

    /**
     * Allowed label values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class Label {
        companion object
    }

    /**
     * Allowed metadata values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class Metadata {
        companion object
    }

    /**
     * Allowed name values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class Name {
        companion object
    }

    /**
     * Allowed pageName values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    @SuppressLint("WrongConstant")
    annotation class PageName {
        /**
         * Like ClickAction, this annotation has SuppressLint("WrongConstant"), so lint's
         * WrongConstant check is turned off here as well.
         */
        companion object
    }

    /**
     * Allowed pageSubType values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class PageSubType {
        companion object
    }

    /**
     * Allowed pageType values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class PageType {
        companion object
    }

    /**
     * Allowed shareAction values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class ShareAction {
        companion object
    }

    /**
     * Allowed spectatorGuide values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class SpectatorGuide {
        companion object
    }

    /**
     * Allowed spectatorGuidePageNameSuffix values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class SpectatorGuidePageNameSuffix {
        companion object
    }

    /**
     * Allowed swipeAction values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class SwipeAction {
        companion object
    }

    /**
     * Allowed ticketHoldersAction values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class TicketHoldersAction {
        companion object
    }

    /**
     * Allowed variant values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class Variant {
        companion object
    }

    /**
     * Allowed video values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class Video {
        companion object
    }

    /**
     * Allowed videoProperty values
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef
    annotation class VideoProperty {
        companion object
    }
}
