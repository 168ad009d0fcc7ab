/*
 * Shows a bottom-sheet dialog that explains fantasy scoring, as one RecyclerView fed by a single
 * ConcatAdapter. In order, it holds a per-position title, header and rows, then an all-players
 * title and rows, then one note item with a rules link. Texts come from viewModel.store
 * translations, and the row lists come from viewModel.section1 and section2. Point values of zero,
 * below zero or not a number are colored red. The companion show sets the read-rules callback
 * before showing, and tapping the rules text dismisses the dialog and then runs that callback.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.config.Section1
import com.bradara.gaminghub.uclfantasy.business.domain.config.Section2
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentHowToScoreBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHowToPlayTitleLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHowToScoreNoteBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection1Binding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection2Binding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.calculateHeightInPixel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeShow
import com.bradara.gaminghub.uclfantasy.framework.utilities.addToolbarShadow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_HowToScoreDialogFragment base class, which extends
 * BaseVBBottomSheetDialogFragment with this view binding and injects track.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class HowToScoreDialogFragment : Hilt_HowToScoreDialogFragment<UclfantasyFragmentHowToScoreBinding>(UclfantasyFragmentHowToScoreBinding::inflate) {

    @Inject
    lateinit var track: Track

    /**
     * Created in onViewCreated, and every section adapter is appended to it there, so the order of
     * the addAdapter calls is the order of the items on screen.
     */
    private var concatAdapter: ConcatAdapter? = null

    private val viewModel: HowToScoreViewModel by viewModels()

    override fun getHeight(): Int {
        return calculateHeightInPixel(0.8f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set in onCreate, before any view is created from it.
        setStyle(STYLE_NORMAL, R.style.uclfantasy_FantasyTheme_MatchPopupDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track.trackScreen(
            requireActivity(),
            TrackConstant.FANTASY_POINTS_SCORING.screenName
        )

        // The adapter is attached while still empty, and the section adapters are added to it
        // afterwards.
        concatAdapter = ConcatAdapter()
        binding.rvSection.adapter = concatAdapter

        setTitle()
        binding.clRoot.addToolbarShadow(binding.rvSection)

        // These calls run in this order, so per-position scoring appears above all-players
        // scoring, with the notes last.
        setUpSection1Adapter()
        setUpSection2Adapter()
        addBottomNotes()

        binding.ivClose.setOnClickListener { safeDismiss() }
    }

    private fun setTitle() {
        binding.tvTitle.text = viewModel.store.getTranslation("howToScorePoints")
    }

    private fun setUpSection1Adapter() {
        val section1TitleAdapter = createSingleItemAdapter(
            bindingInflater = UclfantasyItemHowToPlayTitleLayoutBinding::inflate,
            bindItem = { binding, title: String? ->
                binding.tvSectionTitle.text = title
            }
        ) { }
        // The title adapter holds one item, the translated text bound into tvSectionTitle.
        section1TitleAdapter.setData(viewModel.store.getTranslation("how_to_score_by_position"))

        // Reuses the Section1 row layout as a column header: no data is bound (Nothing?), and the
        // four value cells get the short Skill labels instead of points.
        val section1HeaderAdapter = createSingleItemAdapter(
            bindingInflater = UclfantasyItemRowHowToScoreSection1Binding::inflate,
            bindItem = { binding, _: Nothing? ->
                binding.tvGk.text = Skill.GOALKEEPER.short
                binding.tvFwd.text = Skill.FORWARD.short
                binding.tvDef.text = Skill.DEFENDER.short
                binding.tvMid.text = Skill.MIDFIELDER.short
            }
        ) { }

        // Both colors are resolved once here and captured by the row binder, so each bind reuses
        // them.
        val neutralColorInt = requireActivity().getContextCompactColor(R.color.uclfantasy_neutral_text_color_1)
        val redColorInt = requireActivity().getContextCompactColor(R.color.uclfantasy_fc_time_to_go_red_bg)

        val section1Adapter = SimpleRecyclerViewAdapter(
            inflater = UclfantasyItemRowHowToScoreSection1Binding::inflate,
            binder = { _: Int, binding: UclfantasyItemRowHowToScoreSection1Binding, data: Section1 ->
                binding.tvSectionLabel.text = data.text

                binding.tvGk.text = data.gk
                binding.tvGk.setTextColor(
                    when {
                        // The "-" check must come first, because "-" does not parse as an Int and
                        // would otherwise fall to 0 and turn red.
                        data.gk == "-" -> neutralColorInt
                        // Elvis binds tighter than <=, so this reads (toIntOrNull() ?: 0) <= 0.
                        // For example, "3" gives neutral, while "0", "-2" or any non-numeric text
                        // gives red.
                        data.gk.toIntOrNull() ?: 0 <= 0 -> redColorInt
                        else -> neutralColorInt
                    }
                )
                binding.tvMid.text = data.mid
                binding.tvMid.setTextColor(
                    when {
                        data.mid == "-" -> neutralColorInt
                        data.mid.toIntOrNull() ?: 0 <= 0 -> redColorInt
                        else -> neutralColorInt
                    }
                )
                binding.tvFwd.text = data.fwd
                binding.tvFwd.setTextColor(
                    when {
                        data.fwd == "-" -> neutralColorInt
                        data.fwd.toIntOrNull() ?: 0 <= 0 -> redColorInt
                        else -> neutralColorInt
                    }
                )
                binding.tvDef.text = data.def
                binding.tvDef.setTextColor(
                    when {
                        data.def == "-" -> neutralColorInt
                        data.def.toIntOrNull() ?: 0 <= 0 -> redColorInt
                        else -> neutralColorInt
                    }
                )
            }
        )
        // A null list becomes an empty list, so the title and header still show, with no rows
        // under them.
        section1Adapter.setData(viewModel.section1 ?: emptyList())

        // The title, header and rows are added in this order, so they display in this order.
        concatAdapter?.addAdapter(section1TitleAdapter)
        concatAdapter?.addAdapter(section1HeaderAdapter)
        concatAdapter?.addAdapter(section1Adapter)
    }

    private fun setUpSection2Adapter() {
        val section2TitleAdapter = createSingleItemAdapter(
            bindingInflater = UclfantasyItemHowToPlayTitleLayoutBinding::inflate,
            bindItem = { binding, title: String? ->
                binding.tvSectionTitle.text = title
            }
        ) { }
        section2TitleAdapter.setData(viewModel.store.getTranslation("how_to_score_all_players"))
        // Unlike section 1, the text shown is ptsText but the color is decided by pts, and "-"
        // gets no special case. For example, pts "2" gives neutral, while "0", "-1" or unparseable
        // text gives red.
        val section2Adapter = SimpleRecyclerViewAdapter(
            inflater = UclfantasyItemRowHowToScoreSection2Binding::inflate,
            binder = { _: Int, binding: UclfantasyItemRowHowToScoreSection2Binding, data: Section2 ->
                binding.tvSectionLabel.text = data.text
                binding.tvPts.text = data.ptsText
                binding.tvPts.setTextColor(
                    if ((data.pts.toIntOrNull() ?: 0) > 0) {
                        // Colors here are resolved on each bind through requireContext rather than
                        // captured once.
                        requireContext().getContextCompactColor(R.color.uclfantasy_neutral_text_color_1)
                    } else {
                        requireContext()
                            .getContextCompactColor(R.color.uclfantasy_fc_time_to_go_red_bg)
                    }
                )
            }
        )
        // A null list again yields an empty list, so only the section 2 title is shown.
        section2Adapter.setData(viewModel.section2 ?: emptyList())
        concatAdapter?.addAdapter(section2TitleAdapter)
        concatAdapter?.addAdapter(section2Adapter)
    }

    private fun addBottomNotes() {
        // The note item binds no data. Both its texts are filled inside the binder.
        val adapter = createSingleItemAdapter(
            bindingInflater = UclfantasyItemHowToScoreNoteBinding::inflate,
            bindItem = { binding, _: Nothing? ->
                binding.tvNote.text = viewModel.store.getTranslation("pointAwarded")

                var spanClicked = false
                binding.tvReadFullRules.setOnClickListener {
                    // If the span has already handled the tap, the listener only clears the flag
                    // and returns. This way dismissal and the callback are not run a second time.
                    if (spanClicked) {
                        spanClicked = false
                        return@setOnClickListener
                    }
                    safeDismiss()
                    // readRulesCallback is called with ?., so when it is unset a tap only
                    // dismisses the dialog.
                    readRulesCallback?.invoke()
                }

                val fullText = viewModel.store.getTranslation("readFullRules")
                val ss = SpannableString(fullText)
                try {
                    // The clickable part is found by searching for the fullRules translation
                    // inside the readFullRules text.
                    val clickablePartStr = viewModel.store.getTranslation("fullRules")
                    val clickableIndex = ss.indexOf(clickablePartStr)
                    // The span runs from the start of the match to the end of the whole text, not
                    // to the end of the match. For example, in "Read the full rules", "full rules"
                    // starts at index 9, so characters 9 to 19 become the link.
                    val clickableEndIndex = ss.length
                    // When the fullRules text is not found, indexOf returns -1 and no spans are
                    // added. The plain text is still shown, and taps still reach the view's click
                    // listener.
                    if (clickableIndex >= 0) {
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                spanClicked = true
                                safeDismiss()
                                readRulesCallback?.invoke()
                            }
                        }
                        // The click span and the color span cover the same range, so only the
                        // linked part is colored.
                        ss.setSpan(
                            clickableSpan,
                            clickableIndex,
                            clickableEndIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val colorSpan = ForegroundColorSpan(
                            requireContext().getContextCompactColor(R.color.uclfantasy_secondary01)
                        )
                        ss.setSpan(
                            colorSpan,
                            clickableIndex,
                            clickableEndIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (e: Exception) {
                    //Ignored intentionally
                }

                binding.tvReadFullRules.text = ss
                binding.tvReadFullRules.movementMethod = LinkMovementMethod.getInstance()
            }
        )
        // The binder ignores its data, so null is passed as the single item.
        adapter.setData(null)
        // The note adapter is added last, so the note comes after both sections.
        concatAdapter?.addAdapter(adapter)
    }

    /**
     * Set only through setReadRulesCallback. It is kept in this field and not in the fragment's
     * arguments.
     */
    private var readRulesCallback: (() -> Unit)? = null

    fun setReadRulesCallback(readRulesCallback: () -> Unit) {
        this.readRulesCallback = readRulesCallback
    }

    companion object {
        /**
         * Creates the dialog, sets the callback and then shows it, so the callback is in place
         * before any view is created.
         */
        fun show(readRulesCallback: () -> Unit, fragmentManager: FragmentManager) {
            val fragment = HowToScoreDialogFragment()
            fragment.setReadRulesCallback(readRulesCallback)
            // The class name is used as the fragment tag.
            fragment.safeShow(
                fragmentManager,
                "HowToScoreDialogFragment"
            )
        }
    }
}
