/*
 * Builds the podcast screen's state and keeps it in step with the audio player: a sponsor bar
 * config plus an ordered item list, held in one StateFlow. On creation, one coroutine loads the
 * sponsor, then the podcast web container and the radio article, and appends the built items to
 * the current state. A LiveData observer on the audio service's show data then keeps each episode
 * row's playing flag and the show card's state in line with the player, and onCleared removes it.
 * selectEpisode and setAudioShow send tracking and then ask the service to start a stream. Every
 * change replaces the state value with a copy holding a fresh list.
 */
package com.bradara.ucl.ui.podcastfragment

import android.content.Context
import android.graphics.Color
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.android.core.rest.repository.PodcastRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.toSpannedHtml
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.podcast.components.AudioShowCardItem
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.podcast.components.EpisodeItem
import com.bradara.feature.podcast.components.EpisodesTitleItem
import com.bradara.feature.podcast.components.NoPodcastData
import com.bradara.feature.podcast.components.PodcastItem
import com.bradara.feature.podcast.components.ShowMoreInfoItem
import com.bradara.feature.podcast.components.SponsorBarItem
import com.bradara.feature.podcast.presentation.AudioStreamEventTracker
import com.bradara.feature.podcast.presentation.AudioStreamService
import com.bradara.feature.podcast.presentation.IPodcastScreenViewModel
import com.bradara.feature.podcast.presentation.PodcastScreenStateModel
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel. The application Context is used only to render HTML and format
 * dates, so no Activity is held.
 */
@HiltViewModel
class PodcastScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val audioStreamService: AudioStreamService,
    private val podcastRepository: PodcastRepository,
    val sponsorsService: SponsorsService,
    private val audioStreamEventTracker: AudioStreamEventTracker,
    private val environment: Environment,
    private val themeProvider: ThemeProvider,
    private val homeFeedCardsTracking: HomeFeedCardsTracking,
    private val competitionSwitcher: CompetitionSwitcher
) : ViewModel(), IPodcastScreenViewModel {

    /**
     * Starts with no items. Later changes write a new PodcastScreenStateModel copy with a new list
     * rather than changing the old list in place.
     */
    private val stateFlow = MutableStateFlow(PodcastScreenStateModel(emptyList()))
    override val state = stateFlow

    /**
     * Both tags are read once, when the ViewModel is built. Either is null when the settings have
     * no content of that type, and a null radio tag means no audio show card.
     */
    private val podcastArticleTag =
        SettingsHelperV2.instance.getContent(CoreContent.Type.PODCAST)?.articleTag
    private val radioArticleTag =
        SettingsHelperV2.instance.getContent(CoreContent.Type.RADIO)?.audioShowLiveArticleTag

    /**
     * This is the same LiveData object as audioStreamService.showData, so reading either gives the
     * same value.
     */
    private val currentAudioShow = audioStreamService.showData

    /**
     * Assigned in init before observeForever is called, so onCleared can always remove it.
     */
    private lateinit var showDataObserver: Observer<AudioShowData?>

    init {
        // The steps run in order in one coroutine. The sponsor bar is set first, so the state copy
        // taken later keeps it.
        viewModelScope.launch {
            val sponsor = sponsorsService.getSponsor(Sponsor.Tag.PODCAST)
            sponsor?.let {
                if (it.config != null) {
                    // Color strings are parsed only when present, and a null color stays null.
                    // createOrNull then decides whether a bar is built at all.
                    val configData = it.config?.run { ConfigSponsorBarComponentData.createOrNull(label, regular?.let(Color::parseColor), background?.let(Color::parseColor), imageUrl, sectionName) }
                    if (configData != null) {
                        // The section header is tracked once per ViewModel, and only when a bar
                        // config was built.
                        configData.trackingName.let { sectionName -> SponsorTrackingHelper.trackExclusiveSectionHeader(sectionName) }
                        stateFlow.value = stateFlow.value.copy(sponsorConfig = SponsorBarItem(configData))
                    }
                }
            }

            // Without a web container the coroutine ends here. Any sponsor bar already set stays,
            // but no list items are added.
            val webModel = podcastRepository.fetchWebContainer(podcastArticleTag) ?: return@launch

            // audioShowData ends up null when the radio tag is null, the article fetch returns
            // null, or the service has no current show, because the card copies the player's show
            // data.
            val audioShowData = radioArticleTag?.let { radioArticleTag ->
                podcastRepository.fetchArticleDetail(radioArticleTag)?.let { articleDetailModel ->
                    val articleAttributes = articleDetailModel.data

                    // Despite its name, description holds a cover image URL: the wide image of a
                    // photo main media, else its square image, else an empty string.
                    val description = this@PodcastScreenViewModel.let {
                        val mainItem = articleAttributes.mainMedia
                        (mainItem as? PhotoContentItem)?.run {
                            wideImageUrl ?: squareImageUrl
                        }
                    }.orEmpty()
                    // With no sponsor the code is empty.
                    val sponsorCode = articleAttributes.attributes.sponsor.orEmpty()
                    val sponserId = articleAttributes.section
                    // Looked up by sponsor code and article section, with no tag. An unmatched
                    // code leaves sponsorName empty.
                    val sponsorName = sponsorsService.getSponsorByCode(
                        sponsorTag = null,
                        sponsorCode = sponsorCode,
                        sponserId = sponserId
                    )?.sponsorName.orEmpty()
                    // The player's one show carries its streaming state over; without a show the
                    // card is not built.
                    val streamingState = if (currentAudioShow.value?.id == audioStreamService.showData.value?.id)
                        currentAudioShow.value?.state ?: AudioStreamingState.STOPPED else AudioStreamingState.STOPPED

                    // The card data is the player's current show, with this article's tag, cover,
                    // sponsor name and streaming state swapped in.
                    audioStreamService.showData.value?.copy(
                        articleTag = radioArticleTag,
                        coverUrl = description,
                        sponsorName = sponsorName,
                        state = streamingState
                    )
                }
            }

            // The state is read after the sponsor step, so currentState keeps sponsorConfig, and
            // the new items are appended after any items already present.
            val currentState = stateFlow.value
            val itemList = stateFlow.value.items.toMutableList()

            // The theme's typography supplies the link style used when turning node HTML into
            // text.
            with(themeProvider.theme) {
                val items = mutableListOf<PodcastItem>()
                // Only the first ARTICLE node, in the map's iteration order, becomes the info
                // text. With no such node, no info item is added.
                webModel.nodes.filterValues { model -> model.sys.type == ContentType.ARTICLE }.values.firstOrNull()?.let {
                    items.add(ShowMoreInfoItem(it.text().toSpannedHtml(context, typography.urlStyle).toString()))
                }
                audioShowData?.let {
                    items.add(AudioShowCardItem(it))
                }
                // The resulting order is info, audio show card, episodes title, then either the
                // episode rows or the NoPodcastData placeholder. The title is always added.
                items.add(EpisodesTitleItem(ComposeStringBuilder(R.string.episodes_title)))
                val podcastList = webModel.nodes.filterValues { model -> model.sys.type == ContentType.PODCAST }.values.toTypedArray()
                if (podcastList.isNotEmpty()) {
                    // Rows are sorted newest first. Nodes with a null date compare as smaller than
                    // any date, so they end up last.
                    podcastList
                        .sortedByDescending { node -> node.date }
                        .forEach {

                            val description = run {
                                val mainItem = it.mainItem()
                                (mainItem as? PhotoContentItem)?.run {
                                    wideImageUrl ?: squareImageUrl
                                }
                            }.orEmpty()

                            // The alternate headline, when present, replaces the node title
                            val podcastTitle = it.document?.headItems
                                ?.firstOrNull { headItem -> headItem.type == HeadItem.Type.ALTERNATE_HEADLINE }
                                ?.html ?: it.title

                            items.add(
                                EpisodeItem(
                                    id = it.id,
                                    imageUrl = description,
                                    title = podcastTitle.toSpannedHtml(context, typography.urlStyle).toString(),
                                    description = it.text().toSpannedHtml(context, typography.urlStyle).toString(),
                                    publicationDate = it.date?.let { date -> DateTimeHelper.formatArticleTime(context, date, "d MMM") }.orEmpty(),
                                    isPlaying = currentAudioShow.value?.id == it.id &&
                                            currentAudioShow.value?.state == AudioStreamingState.PLAYING,
                                )
                            )
                        }
                } else {
                    items.add(NoPodcastData)
                }

                itemList.addAll(items)
            }
            stateFlow.value = currentState.copy(items = itemList)
        }

        showDataObserver = Observer {
            it?.run {
                // AUDIO_SHOW updates go to the show card, and any other type is treated as an
                // episode update. A null value changes nothing.
                if (type == AudioStreamingType.AUDIO_SHOW) {
                    // Audio show card shows the state the next tap leads to
                    val newStreamingState = when (state) {
                        AudioStreamingState.STOPPED -> AudioStreamingState.PLAYING
                        AudioStreamingState.PLAYING -> AudioStreamingState.STOPPED
                        else -> AudioStreamingState.STOPPED
                    }
                    updateAudioShowPlayingState(id, newStreamingState)
                } else {
                    val isPlaying = state == AudioStreamingState.PLAYING
                    val items = stateFlow.value.items
                    // Only an existing EpisodeItem with the show's id is changed. An id with no
                    // matching row leaves the state untouched.
                    val podcastItem = items.filterIsInstance<EpisodeItem>().firstOrNull { item -> item.id == id }
                    podcastItem?.run {
                        val index = items.indexOf(this)
                        viewModelScope.launch {
                            with(stateFlow.value) {
                                val newItemList = stateFlow.value.items.toMutableList()

                                // First, every episode row is cleared and every show card is set
                                // to STOPPED, so the row set below is the only one that can
                                // differ.
                                for (index in newItemList.indices) {
                                    val podcastItemScope = newItemList[index]
                                    if (podcastItemScope is EpisodeItem) {
                                        newItemList[index] = podcastItemScope.copy(isPlaying = false)
                                    } else if (podcastItemScope is AudioShowCardItem) {
                                        newItemList[index] = AudioShowCardItem(
                                            podcastItemScope.audioShowData.copy(
                                                state = AudioStreamingState.STOPPED
                                            )
                                        )
                                    }
                                }
                                // This copy resolves to the EpisodeItem from the outer run. The
                                // row gets the inverse of the PLAYING check: state PLAYING gives
                                // isPlaying false, and any other state gives true.
                                newItemList[index] = copy(isPlaying = !isPlaying)
                                // This copy is the state model's own, and it swaps in the whole
                                // rebuilt list.
                                stateFlow.value = copy(items = newItemList)
                            }
                        }
                    }
                }
            }
        }
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        audioStreamService.showData.observeForever(showDataObserver)
    }

    override fun onCleared() {
        // Removing the observer stops service updates from writing into a cleared ViewModel's
        // state.
        audioStreamService.showData.removeObserver(showDataObserver)
        super.onCleared()
    }

    override fun selectEpisode(episodeItem: EpisodeItem) {
        // Buffering or playing means the tap stops the audio
        when (audioStreamService.playbackState.state) {
            // The action tag is chosen from the playback state before the stream call, so it names
            // what this tap does: buffering or playing tracks a stop, anything else tracks a play.
            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_PLAYING -> sendTrackEvent(AUDIO_STOP_TRACK_EVENT_TAG, episodeItem.title)
            else -> sendTrackEvent(AUDIO_PLAY_TRACK_EVENT_TAG, episodeItem.title)
        }
        // The same call is made for both play and stop. The podcasts key and the episode id go to
        // the service either way.
        audioStreamService.startStream("__PODCASTS__", episodeItem.id)
    }

    /**
     * Sends one click event built from the given action tag and audio title.
     */
    private fun sendTrackEvent(trackTag: String, audioTitle: String) {
        val trackEvent = AudioStreamEventTracker.audioBarClickDefinition(
            action = trackTag,
            audioTitle = audioTitle
        )
        GlobalTrackerHelper.Click.trackClick(trackEvent)
    }

    override fun setAudioShow(audioShowData: AudioShowData) {
        // The card select is tracked only when createLiveAudioCard returns a definition. A null
        // result skips tracking but not playback.
        HomeFeedCardsTracking.createLiveAudioCard(
            index = null,
            competitionId = competitionSwitcher.getCompetition().competitionId,
            pid = audioShowData.id,
            name = audioShowData.title,
            namePrefix = null
        )?.run {
            CardTracker.trackItemSelect(this)
        }
        // A play request opens the player again.
        audioStreamService.isClosed = false
        // The card is marked PLAYING before the stream starts. Later showData emissions then
        // update it again through the observer.
        updateAudioShowPlayingState(audioShowData.id, AudioStreamingState.PLAYING)
        audioStreamService.startStream("__AUDIO_SHOW__", audioShowData.id)
    }

    /**
     * Only the first card with this id is changed, and with no matching card nothing happens.
     * Every episode row is also cleared to not playing, so no row shows playing next to the card.
     */
    private fun updateAudioShowPlayingState(id: String, state: AudioStreamingState) {
        val items = stateFlow.value.items
        val audioShowItem = items.filterIsInstance<AudioShowCardItem>().firstOrNull { item -> item.audioShowData.id == id }
        audioShowItem?.run {
            // The index is taken from the list read here and is then used on the list read again
            // inside the coroutine.
            val index = items.indexOf(this)
            viewModelScope.launch {
                with(stateFlow.value) {
                    val newItemList = stateFlow.value.items.toMutableList()

                    for (index in newItemList.indices) {
                        val podcastItemScope = newItemList[index]
                        if (podcastItemScope is EpisodeItem) {
                            newItemList[index] = podcastItemScope.copy(isPlaying = false)
                        }
                    }
                    val copiedAudioShowItem = audioShowItem.audioShowData.copy(state = state)
                    newItemList[index] = AudioShowCardItem(copiedAudioShowItem)
                    stateFlow.value = copy(items = newItemList)
                }
            }
        }
    }

    companion object {
        /**
         * These are the action names sendTrackEvent passes to click tracking.
         */
        private const val AUDIO_PLAY_TRACK_EVENT_TAG = "Audio - Play"
        private const val AUDIO_STOP_TRACK_EVENT_TAG = "Audio - Stop/Pause"
    }
}
