/*
 * Shows a draw's commentary feed inside a bottom sheet owned by a parent DrawDetailFragment, with
 * a collapsed preview strip holding the text of the first post that has any. While the commentary
 * is not finished, a Handler asks for fresh data every 30 seconds. onResume starts this polling
 * and registers a slide callback with the parent, and onPause removes both. Load callbacks from
 * the base class swap a spinner with the preview text. Sliding the sheet cross-fades the preview
 * against the full content and rotates the expand arrow.
 */
package com.bradara.android.core.ui.draw.detail

import com.bradara.android.core.ui.base.BaseLiveBlogFragment
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.component.ui.extensions.compactLegacyStyleHtml
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.LiveBlogInfoHolder
import com.bradara.android.core.rest.liveblog.model.PostsResponse
import com.bradara.android.core.rest.liveblog.model.SocialPost
import com.bradara.android.core.rest.model.draw.DrawTeaser
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper
import com.bradara.android.core.util.Animator
import dagger.hilt.android.AndroidEntryPoint
import icepick.State
import javax.inject.Inject
import kotlin.jvm.JvmField

@FragmentWithArgs
@AndroidEntryPoint(BaseLiveBlogFragment::class)
class DrawCommentaryFragment : Hilt_DrawCommentaryFragment(), DrawLiveblogFragment {
    @Inject
    @JvmField
    var competitionThemeFactory: CompetitionTheme.Factory? = null
    /**
     * Built on first use by getCompetitionTheme and reused after that.
     */
    private var competitionTheme: CompetitionTheme? = null

    @Arg(bundler = ParcelerArgsBundler::class)
    @JvmField
    var drawWrapper: DrawWrapper? = null

    /**
     * Views may still be unbound here, so updateView only touches them through safe calls.
     */
    override fun setDrawWrapper(drawWrapper: DrawWrapper) {
        this.drawWrapper = drawWrapper
        updateView()
    }

    /**
     * Copied from the arrow in onPause and kept through saved state. onResume reapplies it only
     * when it is non-zero.
     */
    @State
    @JvmField
    var expandCollapseRotation: Float = 0f

    @BindView(R2.id.commentary_preview_text)
    @JvmField
    var commentaryPreviewText: TextView? = null

    @BindView(R2.id.commentary_preview_layout)
    @JvmField
    var commentaryPreviewLayout: FrameLayout? = null

    @BindView(R2.id.commentary_preview_loading_spinner)
    @JvmField
    var commentaryPreviewSpinner: ProgressBar? = null

    @BindView(R2.id.commentary_scrollable_layout)
    @JvmField
    var commentaryContent: FrameLayout? = null

    @BindView(R2.id.expand_collapse_view)
    @JvmField
    var expandCollapseView: ImageView? = null

    @BindView(R2.id.commentary_top_bar)
    @JvmField
    var commentaryTopBar: View? = null

    @BindView(R2.id.commentary_top_bar_icon)
    @JvmField
    var commentaryIcon: ImageView? = null

    @BindView(R2.id.commentary_live_indicator)
    @JvmField
    var commentaryLiveIndicator: View? = null

    @BindView(R2.id.commentary_top_bar_text)
    @JvmField
    var commentaryHeaderTitle: TextView? = null

    /**
     * Created lazily by runUpdater, so it uses the looper of the thread that first calls it.
     */
    private var updateHandler: Handler? = null

    /**
     * Set once the sheet reaches EXPANDED and never cleared here. From then on, onResume keeps the
     * preview hidden.
     */
    private var wasExpanded = false

    /**
     * Polling step: it refreshes unless a load is already running, then schedules itself again
     * through runUpdater. The chain ends when the fragment is detached, when the wrapper is null,
     * or when runUpdater sees that the commentary has finished.
     */
    private val updateRunnable: Runnable =
        Runnable {
            if (isAdded) {
                if (!isLoading) {
                    val drawWrapper = drawWrapper ?: return@Runnable
                    if (!drawWrapper.isCommentaryFinished) {
                        loadData(RequestHelper.CacheControl.DEFAULT)
                    }
                }
                runUpdater()
            }
        }

    /**
     * Registered with the parent in onResume and removed in onPause, so it only reacts while this
     * fragment is resumed.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                view: View,
                newState: Int,
            ) {
                if (newState == STATE_EXPANDED) {
                    hidePreview()
                    wasExpanded = true
                }
            }

            override fun onSlide(
                view: View,
                slideOffset: Float,
            ) {
                // Cross-fade with doubled speed. At slideOffset 0.25, both the content and the
                // preview have alpha 0.5. At 0.5, the content is fully opaque and the preview
                // alpha is 0.
                if (commentaryPreviewLayout != null && commentaryPreviewLayout?.visibility != View.GONE) {
                    commentaryContent?.apply {
                        alpha = 2 * slideOffset
                        commentaryPreviewLayout?.alpha = 1 - 2 * slideOffset
                    }
                }

                // Offset 0 leaves the arrow at 0 degrees, and a fully expanded sheet (offset 1)
                // turns it to 180.
                expandCollapseView?.rotation = 180 * slideOffset
            }
        }

    private fun setCommentaryPreviewText(text: String?) {
        // Empty text, or a detached fragment, leaves the current preview text unchanged.
        if (!TextUtils.isEmpty(text) && context != null) {
            commentaryPreviewText?.text = text?.compactLegacyStyleHtml(requireContext())
        }
    }

    override val recyclerViewId: Int = R.id.draw_commentary_recycler_view

    override val fragment: Fragment
        get() = this

    override fun setPreviewBackground(
        @ColorInt color: Int,
    ) {
        commentaryPreviewLayout?.setBackgroundColor(color)
    }

    /**
     * Assumes drawWrapper was injected from the arguments. Otherwise this throws.
     */
    override val liveBlogInfoHolder: LiveBlogInfoHolder
        get() = drawWrapper!!

    /**
     * Needs the injected factory and a wrapper with a competitionId. Any of these being null
     * throws on the first call.
     */
    override fun getCompetitionTheme(): CompetitionTheme {
        if (competitionTheme == null) {
            competitionTheme = competitionThemeFactory!!.create(drawWrapper!!.competitionId!!)
        }
        return competitionTheme as CompetitionTheme
    }

    /**
     * While the preview is still visible, the spinner replaces its text until onLoadingCompleted
     * or onLoadingFailed cross-fades them back.
     */
    override fun loadInitialData() {
        super.loadInitialData()

        if (commentaryPreviewLayout != null && commentaryPreviewLayout?.visibility != View.GONE &&
            commentaryPreviewSpinner != null && commentaryPreviewText != null
        ) {
            commentaryPreviewText?.visibility = View.GONE
            commentaryPreviewSpinner?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills drawWrapper from the arguments bundle. This must happen before onViewCreated,
        // which reads it through getCompetitionTheme.
        DrawCommentaryFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_draw_commentary, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setPreviewBackground(getCompetitionTheme().theme.colors.elevation.elevation01.toArgb())

        updateView()

        // Toggles the parent's sheet, assuming this fragment's root view sits directly in the view
        // that carries the BottomSheetBehavior. Dragging, settling and hidden states are left
        // untouched.
        commentaryTopBar?.setOnClickListener {
            if (this@DrawCommentaryFragment.view != null &&
                requireView().parent is View
            ) {
                val bottomSheet = requireView().parent as View
                val bsb = BottomSheetBehavior.from(bottomSheet)
                when (bsb.state) {
                    STATE_COLLAPSED, STATE_HALF_EXPANDED -> bsb.state = STATE_EXPANDED
                    STATE_EXPANDED -> bsb.state = STATE_COLLAPSED
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a wrapper, nothing is registered or restored on resume.
        val drawWrapper = drawWrapper ?: return
        // Finished commentary is loaded once instead of being polled.
        if (!drawWrapper.isCommentaryFinished) {
            runUpdater()
        } else {
            loadInitialData()
        }
        setBottomSheetCallback()
        val adapter = adapter
        // Rebuilds the preview from items already in the adapter, as long as the sheet was never
        // expanded and no load is running.
        if (!wasExpanded && !isLoading && adapter != null && adapter.items != null) {
            // display parsed text
            displayCommentaryPreview(false, adapter.items as List<PostsResponse.BasePost>)
        } else if (wasExpanded) {
            hidePreview()
        }
        if (expandCollapseRotation != 0f) {
            expandCollapseView?.rotation = expandCollapseRotation
        }
    }

    override fun onPause() {
        super.onPause()
        removeBottomSheetCallback()
        // Stops polling while paused. runUpdater posts it again on the next resume.
        updateHandler?.removeCallbacks(updateRunnable)

        // Remembers the arrow angle so that onResume and saved state can restore it.
        expandCollapseView?.apply { expandCollapseRotation = rotation } ?: return
    }

    override fun onItemLoadingSuccess(
        fromPaging: Boolean,
        posts: MutableList<PostsResponse.BasePost>,
    ) {
        super.onItemLoadingSuccess(fromPaging, posts)
        // Paged results are ignored by the preview, so only the first page can set its text.
        displayCommentaryPreview(fromPaging, posts)
        // Cleared after super so that the polling step can start its next request.
        isLoading = false
    }

    override fun onLoadingFailed() {
        super.onLoadingFailed()

        val commentaryPreviewSpinner = commentaryPreviewSpinner
        val commentaryPreviewText = commentaryPreviewText
        if (commentaryPreviewLayout != null && commentaryPreviewLayout?.visibility != View.GONE &&
            commentaryPreviewSpinner != null && commentaryPreviewText != null
        ) {
            // Failure and completion both hand the preview slot back from the spinner to the text.
            Animator.crossFadeViews(commentaryPreviewSpinner, commentaryPreviewText)
        }
    }

    override fun onLoadingCompleted() {
        super.onLoadingCompleted()

        val commentaryPreviewSpinner = commentaryPreviewSpinner
        val commentaryPreviewText = commentaryPreviewText
        if (commentaryPreviewLayout != null && commentaryPreviewLayout?.visibility != View.GONE &&
            commentaryPreviewSpinner != null && commentaryPreviewText != null
        ) {
            Animator.crossFadeViews(commentaryPreviewSpinner, commentaryPreviewText)
        }
    }

    private fun removeBottomSheetCallback() {
        (parentFragment as? DrawDetailFragment)?.removeBottomSheetCallback(bottomSheetCallback)
    }

    private fun updateView() {
        // A null wrapper or any status other than LIVE also hides the preview. Once its layout is
        // GONE, every preview update here is skipped.
        when (drawWrapper?.commentaryStatus) {
            DrawTeaser.CommentaryStatus.LIVE -> {
                commentaryIcon?.visibility = View.GONE
                commentaryLiveIndicator?.visibility = View.VISIBLE

                commentaryHeaderTitle?.setText(R.string.core_lib_draw_detail_live_commentary)
            }

            else -> {
                commentaryHeaderTitle?.setText(R.string.core_lib_draw_detail_commentary)
                commentaryLiveIndicator?.visibility = View.GONE
                commentaryIcon?.visibility = View.VISIBLE

                hidePreview()
            }
        }
    }

    private fun setBottomSheetCallback() {
        (parentFragment as? DrawDetailFragment)?.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun hidePreview() {
        commentaryPreviewLayout?.visibility = View.GONE
    }

    /**
     * Each call posts a single delayed run. Calls made after the commentary has finished post
     * nothing.
     */
    private fun runUpdater() {
        val drawWrapper = drawWrapper ?: return
        if (!drawWrapper.isCommentaryFinished) {
            if (updateHandler == null) {
                updateHandler = Handler()
            }
            updateHandler?.apply {
                postDelayed(updateRunnable, UPDATE_INTERVAL.toLong())
            }
        }
    }

    private fun displayCommentaryPreview(
        fromPaging: Boolean,
        items: List<PostsResponse.BasePost>,
    ) {
        // Only the first page of results fills the preview, and only while the preview layout is
        // visible and the fragment is attached.
        if (isAdded && commentaryPreviewLayout != null && commentaryPreviewLayout?.visibility != View.GONE &&
            !fromPaging && items.isNotEmpty()
        ) {
            var text: String

            // show the first post that yields a non-empty preview text
            for (post in items) {
                text = getPreviewText(post) ?: continue
                if (!TextUtils.isEmpty(text)) {
                    setCommentaryPreviewText(text)
                    break
                }
            }
        }
    }

    /**
     * Plain posts give their text, and Twitter social posts give the tweet text. Any other post
     * type gives null and is skipped by the preview loop.
     */
    private fun getPreviewText(post: PostsResponse.BasePost): String? =
        when {
            (post is PostWrapper) -> post.text
            (
                post is SocialPost &&
                    SocialPost.Type.TWITTER == post.type &&
                    post.tweet != null
            ) -> post.tweet?.text
            else -> null
        }

    companion object {
        private const val UPDATE_INTERVAL = 30000
    }
}
