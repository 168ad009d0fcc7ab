package com.example.android.uamp.common

/**
 * Where the audio player finds its content: the article of the live audio show and the container
 * of the podcasts, each by its tag.
 */
interface AudioPlayerDataProvider {
    /** Tag of the live audio show's article, or null when the app offers no radio. */
    fun getArticleTag(): String?

    /** Tag of the podcasts' container, or null when the app offers no podcasts. */
    fun getPodcastTag(): String?

    /** Loads whatever the tags are read from, before the player asks for them. */
    fun loadData()
}
