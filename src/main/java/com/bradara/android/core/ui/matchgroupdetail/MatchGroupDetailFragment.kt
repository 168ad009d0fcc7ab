/*
 * Base for a detail screen that shows one module's cards in a themed list under a collapsing
 * toolbar. onCreate reads the arguments bundle, builds a competition theme from the competition
 * id, season year and phase, and creates the adapter with it. onCreateView inflates the layout,
 * and onViewCreated applies the title, font and theme colours. Subclasses supply loadData, which
 * the refresh hooks call, and may override trackScreen, which runs on every resume.
 * competitionThemeFactory must be injected before onCreate runs, since the theme and adapter are
 * built there.
 */
package com.bradara.android.core.ui.matchgroupdetail

import com.bradara.android.core.api.RequestHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.databinding.FragmentMatchGroupDetailBinding
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs
import com.bradara.uel.R
import io.github.inflationx.calligraphy3.TypefaceUtils
import javax.inject.Inject

/**
 * This fragment shows the database detail page with the given list of data.
 * It's meant to be used with different modules (injuries,form,h2h,etc, -> see [MatchGroupDetailsArgs])
 */
@FragmentWithArgs
abstract class MatchGroupDetailFragment : BaseRefreshableListFragment() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var competitionTheme: CompetitionTheme

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * Read in onCreate from the bundle entry under the key "args".
     */
    lateinit var args: MatchGroupDetailsArgs

    /** The same arguments, under the name some modules read them by. */
    protected val detailsArgs: MatchGroupDetailsArgs
        get() = args

    lateinit var adapter: MatchGroupDetailAdapter

    /**
     * Set in onCreateView and nullable, so every use below goes through safe calls.
     */
    private var _binding: FragmentMatchGroupDetailBinding? = null
    protected val binding
    get() = _binding

    /**
     * Holds -1 until onCreate reads the required screenTitleResId argument.
     */
    @StringRes
    private var _screenTitleResId: Int = -1

    protected val screenTitleResId: Int
        get() = _screenTitleResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup args
        val bundle = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // If this key is absent the fragment fails at once; the value itself is then read under
        // "args".
        if (!bundle.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args")) {
            throw IllegalStateException("required argument args is not set")
        }
        // If getParcelable returns null or another type, the cast throws, so a bundle without
        // usable args fails here.
        args = bundle.getParcelable<MatchGroupDetailsArgs>("args") as MatchGroupDetailsArgs
        // This argument is optional; without the key, hasBottomNavigation keeps its inherited
        // value.
        if (bundle.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = bundle.getBoolean("hasBottomNavigation")
        }
        if (!bundle.containsKey("screenTitleResId")) {
            throw IllegalStateException("required argument screenTitleResId is not set")
        }
        _screenTitleResId = bundle.getInt("screenTitleResId")
        // Create competition theme
        competitionTheme = competitionThemeFactory.create(
            args.competitionId,
            args.seasonYear,
            ThemeCompetitionPhase.fromName(args.competitionPhase),
        )
        // Setup recyclerview
        adapter = MatchGroupDetailAdapter(competitionTheme)
    }

    /**
     * Declared final, so subclasses cannot replace the layout; they only fill the list.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentMatchGroupDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen tracks it again.
        trackScreen()
    }

    /**
     * Does nothing here; subclasses override it to send their own screen event.
     */
    open fun trackScreen() {
        // Implement in subclass
    }

    /**
     * Loads the module's data (injuries, form guide, head to head...); the module shows the result
     * or its error itself.
     */
    abstract fun loadData()

    /** The spinner's start and a pull-to-refresh both load the module again. */
    override fun onLoadingStarted() = loadData()

    /**
     * The cache control is ignored, so every reload path ends in the same loadData().
     */
    override fun loadData(cacheControl: RequestHelper.CacheControl) = loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate has already thrown if the title argument was missing, so the id read there is
        // used as is.
        setToolbarTitle(getString(screenTitleResId))

        // runCatching swallows any failure while loading the font, leaving the toolbar with its
        // default typeface; otherwise the same font serves the collapsed and expanded titles.
        context?.runCatching {
            val typeface = TypefaceUtils.load(assets, getString(R.string.match_group_detail_title_font_path))
            binding?.apply {
                collapsingToolbarLayout?.apply {
                    setCollapsedTitleTypeface(typeface)
                    setExpandedTitleTypeface(typeface)
                }
            }
        }

        // Apply panenka
        binding?.apply {
            // divider and collapsingToolbarLayout are nullable binding fields, so a layout variant
            // without them is simply skipped.
            divider?.setBackgroundColor(
                competitionTheme.panenka.colors.borders.divider.toArgb()
            )

            // The toolbar background is the header image picked by the competition theme.
            collapsingToolbarLayout?.background = ContextCompat.getDrawable(
                requireContext(),
                competitionTheme.resources.matchHeaderImageRes()
            )
        }

        // Set list adapter
        recyclerView?.adapter = adapter
    }
}
