/*
 * Maps a VAST ad response onto plain objects through Simple XML annotations, where the single Ad
 * element holds either an InLine ad or a Wrapper that points to another ad tag. Each ad carries
 * impression and error URLs plus a list of creatives, and each creative gathers its linear click,
 * media file and tracking data from nested paths. Fields stay null when optional elements are
 * missing, while a missing Creatives list or a missing Tracking event attribute makes parsing
 * fail.
 */
package com.bradara.android.videoplayer.ad

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.ElementMap
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Both ad kinds are read from inside the same Ad element, so a document that has only one of them
 * leaves the other null.
 */
@Root(name = "VAST")
class Vast {

    @field:Element(name = "InLine", required = false)
    @field:Path(value = "Ad")
    var inLineAd: InLineAd? = null

    @field:Element(name = "Wrapper", required = false)
    @field:Path(value = "Ad")
    var wrapperAd: WrapperAd? = null

    /**
     * Counts as a wrapper only when no InLine ad was parsed, so a document carrying both is
     * treated as inline.
     */
    fun isWrapper(): Boolean {
        return inLineAd ==null && wrapperAd != null
    }

    override fun toString(): String {
        return "Vast{" +
                "inLineAd=" + inLineAd +
                ", wrapperAd=" + wrapperAd +
                '}'
    }

    @Root
    class Creative {
        /**
         * Every ClickTracking URL under Linear/VideoClicks is collected in document order;
         * ClickThrough below is the single landing URL from the same path.
         */
        @field:ElementList(entry = "ClickTracking", required = false, inline = true)
        @field:Path(value = "Linear/VideoClicks")
        var videoClicks: List<String>? = null

        @field:Element(name = "ClickThrough", required = false)
        @field:Path(value = "Linear/VideoClicks")
        var clickThrough: String? = null

        // Media file URLs keyed by their "type" attribute.
        @field:ElementMap(attribute = true, entry = "MediaFile", required = false,
                inline = true, key = "type")
        /**
         * A map keeps one URL per type, so several media files that share a type collapse into a
         * single entry.
         */
        @field:Path(value = "Linear/MediaFiles")
        var mediaFiles: Map<String, String>? = null

        @field:ElementList(entry = "Tracking", inline = true, required = false)
        @field:Path(value = "Linear/TrackingEvents")
        var trackings: List<Tracking>? = null



        override fun toString(): String {
            return "Creative{" +
                    "clickThrough='" + clickThrough + '\'' +
                    ", videoClicks=" + videoClicks +
                    ", mediaFiles=" + mediaFiles +
                    ", trackings=" + trackings +
                    '}'
        }
    }

    @Root(name = "InLine")
    class InLineAd {
        @field:ElementList(entry = "Impression", required = false, inline = true)
        var impressions: List<String>? = null

        @field:Element(name = "Error", required = false)
        var error: String? = null

        /**
         * Read from the text of Extensions/Extension/Fallback and stays false when the element is
         * absent.
         */
        @field:Path(value = "Extensions/Extension")
        @field:Element(name = "Fallback", required = false)
        var fallback = false

        /**
         * Required by default, so an InLine ad without Creatives fails to parse rather than
         * leaving this uninitialised.
         */
        @field:ElementList(name = "Creatives")
        lateinit var creatives: List<Creative>

        override fun toString(): String {
            return "InLineAd{" +
                    "impressions=" + impressions +
                    ", error='" + error + '\'' +
                    ", creatives=" + creatives +
                    ", fallback=" + fallback +
                    '}'
        }
    }

    @Root(name = "Wrapper")
    class WrapperAd {
        @field:ElementList(entry = "Impression", required = false, inline = true)
        var impressions: List<String>? = null

        /**
         * Declared nullable, but the element is required by default, so a Wrapper without
         * VASTAdTagURI fails to parse.
         */
        @field:Element(name = "VASTAdTagURI")
        var adTagUri: String? = null

        @field:Element(name = "Error", required = false)
        var error: String? = null

        @field:ElementList(name = "Creatives")
        lateinit var creatives: List<Creative>

        override fun toString(): String {
            return "WrapperAd{" +
                    "impressions=" + impressions +
                    ", adTagUri='" + adTagUri + '\'' +
                    ", error='" + error + '\'' +
                    ", creatives=" + creatives +
                    '}'
        }
    }

    @Root
    class Tracking {
        /**
         * The event name is a required attribute, and the URL is the element's optional text
         * content.
         */
        @field:Attribute(name = "event")
        var event: String? = null

        @field:Text(required = false)
        var url: String? = null

        override fun toString(): String {
            return "Tracking{" +
                    "event='" + event + '\'' +
                    ", url='" + url + '\'' +
                    '}'
        }
    }
}
