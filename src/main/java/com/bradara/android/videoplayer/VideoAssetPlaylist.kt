package com.bradara.android.videoplayer

class VideoAssetPlaylist(videoAssets: List<VideoAsset>?, startIndex: Int) : ArrayList<VideoAsset>() {

    var currentIndex = 0
        private set

    init {
        if (videoAssets != null)
            addAll(videoAssets)

        // An out-of-range start index falls back to 0. For example, startIndex 5 with 3 items
        // gives 0.
        currentIndex = if (startIndex < 0 || startIndex >= size)
            0
        else
            startIndex
    }

    constructor(currentItem: VideoAsset) : this(listOf(currentItem), 0)

    /**
     * Throws IndexOutOfBoundsException on an empty playlist, because currentIndex is then 0.
     */
    var currentItem: VideoAsset
        get() =  get(currentIndex)
        set(currentItem) {
            // Matching uses VideoAsset.equals, which compares videoId, and takes the first match.
            // An unknown item resets the index to 0.
            val index: Int = indexOf(currentItem)
            currentIndex = if (index < 0 || index >= size)
                0
            else
                index
        }

    fun hasNext(): Boolean {
        return hasMultipleItems() && currentIndex + 1 < size
    }

    fun hasMultipleItems(): Boolean {
        return size > 1
    }

    /**
     * True when there is more than the one video to play.
     */
    fun hasPlaylist(): Boolean {
        return hasMultipleItems()
    }

    /**
     * Puts [videoAsset] in the place of the item equal to it (same videoId), so the playlist holds
     * this instance; an asset not in the playlist changes nothing.
     */
    fun updateAsset(videoAsset: VideoAsset) {
        val index = indexOf(videoAsset)
        if (index >= 0)
            set(index, videoAsset)
    }

    override fun indexOf(element: VideoAsset): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: VideoAsset): Int {
        return super.lastIndexOf(element)
    }

    override fun contains(element: VideoAsset): Boolean {
        return super.contains(element)
    }

    override fun remove(element: VideoAsset): Boolean {
        return super.remove(element)
    }
}
