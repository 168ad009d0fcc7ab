package com.bradara.ucl.audio

import com.example.android.uamp.common.AudioPlayerDataProvider
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * Implementation for configuration data interface containing values for radio and podcasts.
 */
internal class AudioPlayerDataProviderImpl : AudioPlayerDataProvider {

    /**
     * Returns null when settings hold no RADIO content.
     */
    override fun getArticleTag(): String? = SettingsHelper.getContent(CoreContent.Type.RADIO, null)?.audioShowLiveArticleTag

    /**
     * Returns null when settings hold no PODCAST content; reads articleTag, not the live tag.
     */
    override fun getPodcastTag(): String? = SettingsHelper.getContent(CoreContent.Type.PODCAST, null)?.articleTag

    override fun loadData() {
        // Nothing to load here.
    }
}
