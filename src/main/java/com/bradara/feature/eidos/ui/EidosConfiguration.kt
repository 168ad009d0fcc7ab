package com.bradara.feature.eidos.ui

import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.di.EidosClickListeners
import com.bradara.ucl.di.EidosMatchConfiguration
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Inject

/**
 * The app's editorial configuration, which the article screen builds its items with: a video is
 * enabled when the videos opener lets it play.
 */
class EidosConfiguration @Inject constructor(
    private val videosOpener: VideosOpener,
) : IEidosConfiguration {

    override val clickListeners: EidosClickListeners = object : EidosClickListeners {}

    override val settingsId: String? = null

    override val matchConfiguration: EidosMatchConfiguration = object : EidosMatchConfiguration {}

    /**
     * Its one caller, the gaming hub's editorial screen, takes the result as the drawable of the
     * screen's header for the given competition names; 0 shows none, and no competition has one.
     */
    override fun countVisibleItems(items: List<String>): Int = 0

    override fun isEnabledAt(from: String?, isFreeContent: Date?): Boolean =
        videosOpener.canOpenVideo(from, isFreeContent)
}

@Module
@InstallIn(SingletonComponent::class)
interface EidosConfigurationModule {

    @Binds
    fun bindEidosConfiguration(configuration: EidosConfiguration): IEidosConfiguration
}
