/*
 * Shows a draw live blog in the shared Eidos live-blog screen by supplying the loaders and poll
 * timing that the base fragment calls. onCreate unpacks the arguments, including the parcelled
 * draw model, then sets the empty state and builds the adapter. The theme, the summary and info
 * loaders and both poll intervals all read that draw model, so they rely on onCreate having
 * assigned it first. Posts and updates come from the live-blog service's static loaders and are
 * narrowed to the wrapper types the base expects.
 */
package com.bradara.android.core.ui.draw.detail

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.api.eidos.helper.LiveBlogPaging
import com.bradara.android.core.component.eidosliveblog.BaseEidosLiveBlogFragment
import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.service.EidosLiveblogService
import com.bradara.android.core.service.EidosLiveblogSummaryResponse
import com.bradara.android.core.service.EidosLiveblogSummaryService
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject
import org.parceler.Parcels

@AndroidEntryPoint(BaseEidosLiveBlogFragment::class)
@FragmentWithArgs
class DrawEidosLiveBlogFragment : Hilt_DrawEidosLiveBlogFragment() {

    @Inject
    lateinit var contextHelper: ContextStringsHelper

    @Inject
    lateinit var drawThemeProvider: DrawThemeProvider

    /**
     * Assigned in onCreate through Parcels.unwrap; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var drawLiveblogModel: DrawLiveblogModel

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var liveblogService: EidosLiveblogService

    @Inject
    lateinit var liveblogSummaryService: EidosLiveblogSummaryService

    /**
     * Resolved on first read, which needs the fragment's resources, and then reused by the posts
     * and summary loaders.
     */
    override val summaryTitle: String by lazy {
        resources.getString(R.string.liveblog_draw_summary)
    }

    override val liveBlogClientType: BaseEidosLiveBlogFragment.LiveBlogClientType
        get() = BaseEidosLiveBlogFragment.LiveBlogClientType.DRAW

    override fun loadPosts(context: Context, info: LiveBlogInfo, paging: LiveBlogPaging, isInitialLoad: Boolean): Single<List<PostWrapperViewModel<Any>>> {
        // The type argument is erased, so filterIsInstance keeps every PostWrapperViewModel
        // whatever its payload and drops any other element.
        return EidosLiveblogService.loadPosts(liveblogService, context, info, paging, summaryTitle, isInitialLoad)
            .map { posts -> posts.filterIsInstance<PostWrapperViewModel<Any>>() }
    }

    override fun loadSummary(context: Context, liveBlogInfo: LiveBlogInfo): Single<ResponseWrapper<EidosLiveblogSummaryResponse>> =
        liveblogSummaryService.loadSummary(context, liveBlogInfo.id, summaryTitle, false, null, drawLiveblogModel.competitionId)

    override fun loadLiveBlogInfo(context: Context): Single<LiveBlogInfo> = createSingle {
        // A null from the content provider becomes a NoSuchElementException thrown inside the
        // createSingle block, so no null value is returned.
        liveblogService.liveBlogContentProvider.loadLiveBlogInfo(LanguageHelper.getCurrentLanguageString(), drawLiveblogModel)
            ?: throw NoSuchElementException("No live blog info")
    }

    override fun loadUpdates(context: Context, info: LiveBlogInfo, paging: LiveBlogPaging): Single<List<PostUpdateWrapperViewModel<*>>> =
        EidosLiveblogService.loadUpdates(liveblogService, context, info, paging)
            .map { updates -> updates.filterIsInstance<PostUpdateWrapperViewModel<*>>() }

    override fun competitionTheme(): CompetitionTheme {
        // The phase resolved from competition, draw and phase wins; when it is null, the raw phase
        // name is mapped with ThemeCompetitionPhase.fromName.
        val phase = drawThemeProvider.resolveThemePhase(
            drawLiveblogModel.competitionId,
            drawLiveblogModel.drawId,
            drawLiveblogModel.phase
        )
        return competitionThemeFactory.create(
            drawLiveblogModel.competitionId,
            drawLiveblogModel.seasonYear,
            phase ?: ThemeCompetitionPhase.fromName(drawLiveblogModel.phase)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments as written by the FragmentArgs builder
        val args = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // Optional argument: without the key, hasBottomNavigation keeps its current value.
        if (args.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = args.getBoolean("hasBottomNavigation")
        }
        // Required argument: a missing key stops creation with IllegalStateException.
        if (!args.containsKey("trackingItemListName")) {
            throw IllegalStateException("required argument trackingItemListName is not set")
        }
        trackingItemListName = args.getString("trackingItemListName")
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.drawLiveblogModel")) {
            throw IllegalStateException("required argument drawLiveblogModel is not set")
        }
        drawLiveblogModel = Parcels.unwrap(args.getParcelable<Parcelable>("drawLiveblogModel"))

        emptyMessage = ComposeStringBuilder(R.string.liveblog_empty_message)
        // The icon comes from the UI resources picked by the competition theme identifier; the
        // cast throws ClassCastException if the entry is not CoreUiResources.
        emptyMessageIcon = (uiResources.loadFromList(
            themeProviderBase.themeIdentifierProvider
                .identifierForCompetition(
                    drawLiveblogModel.competitionId,
                    drawLiveblogModel.seasonYear,
                    ThemeCompetitionPhase.fromName(drawLiveblogModel.phase)
                )
        ) as CoreUiResources).getEmptyIconResId()
        showPagesLoading = false
        // Built after drawLiveblogModel is assigned, since competitionTheme() reads it.
        adapter = EidosLiveBlogAdapter(
            competitionTheme(),
            contextHelper,
            liveblogService.environment
        )
    }

    /**
     * Any difference up to 24 hours (86,400,000 ms), negative ones included, gives a 60,000 ms
     * interval; a larger one gives null.
     */
    private val Long.drawPollIntervalMillis: Long?
        get() = when {
            this <= 86_400_000 -> 60_000
            else -> null
        }

    override val infoPollInterval: Long? get() {
        // FINISHED measures the time since the draw date and UPCOMING the time until it; any other
        // status falls back to Long.MAX_VALUE, which gives null. Example: an upcoming draw in 5
        // hours gives 18,000,000 ms, which is within a day, so the interval is 60,000 ms.
        val timeDiffToKickOff = when (drawLiveblogModel.drawStatus) {
            DrawLiveblogModel.Status.FINISHED ->
                Calendar.getInstance().timeInMillis - Calendar.getInstance().apply { time = drawLiveblogModel.drawDate }.timeInMillis
            DrawLiveblogModel.Status.UPCOMING -> {
                val now = Calendar.getInstance()
                Calendar.getInstance().apply { time = drawLiveblogModel.drawDate }.timeInMillis - now.timeInMillis
            }
            else -> null
        } ?: Long.MAX_VALUE


        return when (drawLiveblogModel.drawStatus) {
            // A LIVE draw polls every 60,000 ms whatever the draw date.
            DrawLiveblogModel.Status.LIVE -> 60_000
            else -> timeDiffToKickOff.drawPollIntervalMillis
        }
    }

    /**
     * Up to 3 hours (10,800,000 ms) gives 10,000 ms, up to 24 hours gives 60,000 ms, and beyond
     * that gives null.
     */
    private val Long.drawRefreshIntervalMillis: Long?
        get() = when {
            this <= 3_600_000 * 3 -> 10_000
            this <= 86_400_000 -> 60_000
            else -> null
        }

    override val updatesPollInterval: Long? get() {
        // This interval is keyed on liveBlogStatus, while infoPollInterval reads drawStatus.
        return when (drawLiveblogModel.liveBlogStatus) {
            DrawLiveblogModel.Status.LIVE -> 10_000
            else -> {
                val timeDiffToKickOff = when (drawLiveblogModel.liveBlogStatus) {
                    // Three hours are added to the time since the draw, so a finished blog with a
                    // past draw date never reaches the 10,000 ms tier. Example: one hour after the
                    // draw gives 14,400,000 ms, so the interval is 60,000 ms; more than 21 hours
                    // after the draw gives null.
                    DrawLiveblogModel.Status.FINISHED ->
                        Calendar.getInstance().timeInMillis - Calendar.getInstance().apply { time = drawLiveblogModel.drawDate }.timeInMillis + 1000 * 60 * 60 * 3
                    // Example: 2 hours before the draw gives 7,200,000 ms, so updates poll every
                    // 10,000 ms.
                    DrawLiveblogModel.Status.UPCOMING -> {
                        val now = Calendar.getInstance()
                        Calendar.getInstance().apply { time = drawLiveblogModel.drawDate }.timeInMillis - now.timeInMillis
                    }
                    else -> null
                } ?: Long.MAX_VALUE

                timeDiffToKickOff.drawRefreshIntervalMillis
            }
        }
    }
}
