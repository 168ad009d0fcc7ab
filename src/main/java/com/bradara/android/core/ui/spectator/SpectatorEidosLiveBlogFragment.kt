/*
 * Plugs one host city's live blog into the shared Eidos live blog base fragment by overriding its
 * load and configuration hooks. loadLiveBlogInfo looks up the blog by the city's liveBlogId in the
 * current language. The posts, updates and summary loaders each take a LiveBlogInfo, delegate to
 * the Eidos services and narrow the results to the wrapper types. Info is polled every minute and
 * updates every ten seconds. Arguments must be injected before the adapter is built.
 */
package com.bradara.android.core.ui.spectator

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.eidos.helper.LiveBlogPaging
import com.bradara.android.core.component.eidosliveblog.BaseEidosLiveBlogFragment
import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.service.EidosLiveblogService
import com.bradara.android.core.service.EidosLiveblogSummaryResponse
import com.bradara.android.core.service.EidosLiveblogSummaryService
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.utils.createSingle
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * The live blog of one event companion host city (the UPDATES tab): the Eidos live blog that the
 * city's liveblog tag names. Its posts are tracked under [trackingItemListName], the tab's screen
 * name.
 */
@AndroidEntryPoint(BaseEidosLiveBlogFragment::class)
@FragmentWithArgs
class SpectatorEidosLiveBlogFragment : Hilt_SpectatorEidosLiveBlogFragment() {

    @Arg
    lateinit var city: EventCompanionCity

    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var contextHelper: ContextStringsHelper

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var liveblogService: EidosLiveblogService

    @Inject
    lateinit var liveblogSummaryService: EidosLiveblogSummaryService

    /**
     * This is lazy so resources are read only when first needed. The same title is passed to both
     * the post and summary loads.
     */
    override val summaryTitle: String by lazy {
        resources.getString(R.string.liveblog_companion_summary)
    }

    override val liveBlogClientType: BaseEidosLiveBlogFragment.LiveBlogClientType
        get() = BaseEidosLiveBlogFragment.LiveBlogClientType.SPECTATOR

    /** A city's live blog runs through the whole event: its info is polled every minute. */
    override val infoPollInterval: Long? get() = 60_000L

    /** New posts are polled every ten seconds while the tab is resumed. */
    override val updatesPollInterval: Long? get() = 10_000L

    /**
     * Keeps only PostWrapperViewModel instances and drops anything else. Generic arguments are
     * erased, so the check is on the class alone.
     */
    override fun loadPosts(context: Context, info: LiveBlogInfo, paging: LiveBlogPaging, isInitialLoad: Boolean): Single<List<PostWrapperViewModel<Any>>> {
        return EidosLiveblogService.loadPosts(liveblogService, context, info, paging, summaryTitle, isInitialLoad)
            .map { posts -> posts.filterIsInstance<PostWrapperViewModel<Any>>() }
    }

    /**
     * Loads the summary for this blog id, titled with summaryTitle and tied to competitionId.
     */
    override fun loadSummary(context: Context, liveBlogInfo: LiveBlogInfo): Single<ResponseWrapper<EidosLiveblogSummaryResponse>> =
        liveblogSummaryService.loadSummary(context, liveBlogInfo.id, summaryTitle, false, null, competitionId)

    /**
     * A null result from the content provider is turned into a NoSuchElementException thrown
     * inside the createSingle block.
     */
    override fun loadLiveBlogInfo(context: Context): Single<LiveBlogInfo> = createSingle {
        liveblogService.liveBlogContentProvider.loadLiveBlogInfo(LanguageHelper.getCurrentLanguageString(), city.liveBlogId)
            ?: throw NoSuchElementException("No live blog info")
    }

    /**
     * The same narrowing as for posts, with a star projection on the update type.
     */
    override fun loadUpdates(context: Context, info: LiveBlogInfo, paging: LiveBlogPaging): Single<List<PostUpdateWrapperViewModel<*>>> =
        EidosLiveblogService.loadUpdates(liveblogService, context, info, paging)
            .map { updates -> updates.filterIsInstance<PostUpdateWrapperViewModel<*>>() }

    /**
     * Asks the factory on each call; onCreate calls this once to build the adapter.
     */
    override fun competitionTheme(): CompetitionTheme = competitionThemeFactory.create(competitionId)

    /**
     * Logs the lifecycle events of [lifecycle] under the city and the tab's screen name, so the
     * tab's visibility in the hub can be followed in the log.
     */
    fun addLifecycleListener(lifecycle: Lifecycle) {
        // Each call adds another observer, so calling this twice logs every event twice.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            Timber.d("Spectator live blog %s (%s): %s", city.id, trackingItemListName, event)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads city or competitionId, because both are lateinit and
        // throw if read before they are set.
        SpectatorEidosLiveBlogFragmentBuilder.injectArguments(this)

        emptyMessage = ComposeStringBuilder(R.string.liveblog_empty_message)
        // The adapter is built after argument injection because competitionTheme needs
        // competitionId. It uses the environment of the same service that loads the posts.
        adapter = EidosLiveBlogAdapter(
            competitionTheme(),
            contextHelper,
            liveblogService.environment
        )
    }
}
