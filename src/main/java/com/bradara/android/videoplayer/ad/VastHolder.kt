/*
 * Collects the data of a VAST ad chain as each parsed response is passed to add. Wrapper responses
 * add their error and impression URLs, video clicks and trackings, and set the next ad tag URI.
 * The first inline ad that has a creative also fixes the click-through, the fallback flag and the
 * media files, and any later inline data is ignored. Trackings are grouped by event name, and only
 * those with a non-empty url are kept.
 */
package com.bradara.android.videoplayer.ad

class VastHolder {

    private val nestedTracking = HashMap<String?, MutableList<Vast.Tracking>>()

    private val _impressions = mutableListOf<String>()
    val impressions: List<String>
        get() = _impressions

    private val _error = mutableListOf<String>()
    val error: List<String>
        get() = _error

    private val _videoClicks = mutableListOf<String>()
    val videoClicks: List<String>
        get() = _videoClicks

    private val mediaFiles = HashMap<String, String>()
    private var hasInLine = false

    var adTagUri: String? = null
        private set
    var clickThrough: String? = null
        private set
    var fallback: Boolean? = false
        private set

    fun add(vast: Vast) {
        vast.wrapperAd?.let {
            // A wrapper ad is taken only when isWrapper() also holds; otherwise control falls
            // through to the inline handling.
            if (vast.isWrapper()) {
                addWrapper(it)
                return
            }
        }

        // Once an inline creative has been taken, later inline ads are skipped so its
        // click-through and media files are not overwritten.
        if (hasInLine) return

        vast.inLineAd?.also(::addInLine)
    }

    private fun addInLine(ad: Vast.InLineAd) {
        ad.error?.takeIf { it.isNotEmpty() }?.also(_error::add)
        ad.impressions?.takeIf { it.isNotEmpty() }?.also(_impressions::addAll)
        // This is set even when the ad has no creative, in which case hasInLine stays false and a
        // later inline ad may set it again.
        fallback = ad.fallback

        // Only the first creative is read, and hasInLine becomes true only here, so an inline ad
        // without creatives does not count.
        ad.creatives?.takeIf { it.isNotEmpty() }?.get(0)?.also { creative ->
            clickThrough = creative.clickThrough
            creative.videoClicks?.also(_videoClicks::addAll)
            creative.trackings?.also(::addTrackings)
            creative.mediaFiles?.also(mediaFiles::putAll)
            hasInLine = true
        }
    }

    private fun addWrapper(ad: Vast.WrapperAd) {
        ad.error?.takeIf { it.isNotEmpty() }?.also(_error::add)
        ad.impressions?.takeIf { it.isNotEmpty() }?.also(_impressions::addAll)
        // Each wrapper overwrites this, even with null, so it holds the URI of the most recent
        // wrapper, which VastLoader follows next.
        adTagUri = ad.adTagUri

        ad.creatives?.takeIf { it.isNotEmpty() }?.get(0)?.also { creative ->
            creative.videoClicks?.also(_videoClicks::addAll)
            creative.trackings?.also(::addTrackings)
        }
    }

    private fun addTrackings(list: List<Vast.Tracking>) {
        // A null event is a valid HashMap key, so trackings without an event are grouped together
        // under null.
        list.takeIf { it.isNotEmpty() }?.forEach { tracking ->
            tracking.url?.takeIf { it.isNotEmpty() }?.also {
                if (nestedTracking[tracking.event] != null) {
                    nestedTracking[tracking.event]?.add(tracking)
                } else {
                    nestedTracking[tracking.event] = mutableListOf(tracking)
                }
            }
        }
    }

    /**
     * Trims every char up to a space, control chars included, e.g. "  a.mp4\n" becomes "a.mp4".
     */
    val mp4Video: String?
        get() = mediaFiles["video/mp4"]?.trim { it <= ' ' }

    fun getTrackings(event: String): List<Vast.Tracking>? = nestedTracking[event]

    fun hasInLine(): Boolean = hasInLine

    val isPlayable: Boolean
        get() = hasInLine && mediaFiles.isNotEmpty() && mediaFiles["video/mp4"] != null
}
