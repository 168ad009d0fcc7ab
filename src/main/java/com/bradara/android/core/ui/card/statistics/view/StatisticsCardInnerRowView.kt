/*
 * Builds one statistics card inside a ConstraintLayout. The constructor inflates a fixed layout
 * and binds its five required child views. bindCard then fills the content list from a
 * StatisticsItemCardViewModel using a Theme. Each bindCard call first restyles the container
 * background, then clears the content list and rebuilds it with one inflated row per view model
 * row, followed by an optional show-more link. binding is assigned in init, so bindCard can be
 * called any time after construction. Row order, first-row emphasis, logos and dividers are chosen
 * from the card and from each row's config.
 */
package com.bradara.android.core.ui.card.statistics.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.buttons.CTALinkView
import com.bradara.android.core.databinding.StatisticsCardInnerRowViewBinding
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.sortByValue
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfigBuilder
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemRowViewModel
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.density
import com.bradara.feature.core.utils.displayMetrics
import com.bradara.uel.R
import kotlin.math.roundToInt

class StatisticsCardInnerRowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: StatisticsCardInnerRowViewBinding

    /**
     * The layout is inflated without attaching and then added by hand, so its root becomes the
     * single child of this view; that root must be a ConstraintLayout or the cast in the binding
     * constructor fails.
     */
    init {
        val root = LayoutInflater.from(context).inflate(
            R.layout.statistics_card_inner_row_view, this, false
        )
        addView(root)
        // Look up each child view in turn; the first one that is missing is reported
        var missingId = R.id.cardView
        // missingId always holds the ID of the lookup about to run. If, for example, cardView and
        // contentLayout are found but the divider is not, the exception names
        // history_stats_divider.
        var bound: StatisticsCardInnerRowViewBinding? = null
        val cardView = ViewBindings.findChildViewById<FrameLayout>(root, R.id.cardView)
        if (cardView != null) {
            missingId = R.id.history_statistics_view_content_layout
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.history_statistics_view_content_layout)
            if (contentLayout != null) {
                missingId = R.id.history_stats_divider
                val divider = ViewBindings.findChildViewById<View>(root, R.id.history_stats_divider)
                if (divider != null) {
                    missingId = R.id.history_stats_item_title
                    val itemTitle = ViewBindings.findChildViewById<TextView>(root, R.id.history_stats_item_title)
                    if (itemTitle != null) {
                        missingId = R.id.history_stats_view_container
                        val viewContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.history_stats_view_container)
                        if (viewContainer != null) {
                            bound = StatisticsCardInnerRowViewBinding(
                                root as ConstraintLayout,
                                cardView,
                                contentLayout,
                                divider,
                                itemTitle,
                                viewContainer,
                            )
                        }
                    }
                }
            }
        }
        // bound stays null when any lookup fails, and construction then ends with a
        // NullPointerException rather than leaving a partly filled binding.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    /**
     * The theme's corner radius is multiplied by density to get pixels, e.g. 8 × 2.0 = 16 px; a
     * new drawable is created and set on every call.
     */
    private fun setItemContainerStyle(theme: Theme) {
        val background = GradientDrawable().also {
            it.cornerRadius = theme.sizes.cards.cornerRadius * density
            it.setColor(ColorStateList.valueOf(theme.colors.statistics.background.toArgb()))
        }
        binding.historyStatsViewContainer.background = background
    }

    fun bindCard(card: StatisticsItemCardViewModel, theme: Theme) {
        setItemContainerStyle(theme)

        // Clearing first keeps repeated bindCard calls from stacking on top of the rows from
        // earlier binds.
        binding.historyStatisticsViewContentLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)

        // Rows go through sortByValue only when the card has a statistic type whose sortType is
        // ASCENDING; with no type or any other sort type, card.rows keeps its given order.
        var rows: List<StatisticsItemRowViewModel> = card.rows
        card.statisticType?.let { type ->
            if (type.sortType == Statistic.SortType.ASCENDING) {
                rows = rows.sortByValue(Statistic.SortType.ASCENDING)
            }
        }

        // With three rows and no showMoreText, only index 2 hides its divider; with showMoreText
        // set, no divider is hidden because the link follows the last row.
        rows.forEachIndexed { i, row ->
            // The last row drops its divider unless a show-more link follows it
            val isLast = card.showMoreText == null && i == rows.size - 1
            // Each row is inflated against the content layout to get its layout params, but it is
            // attached only by the addView at the end of the loop.
            val rowView = inflater.inflate(
                R.layout.statistics_card_row_item, binding.historyStatisticsViewContentLayout, false
            )
            // Only index 0 can be emphasised, and only when the card asks for it through
            // highlightFirst.
            val isFirst = i == 0 && card.highlightFirst
            val logo = rowView.findViewById<ImageView>(R.id.history_stats_logo)
            val title = rowView.findViewById<TextView>(R.id.history_stats_title)
            val subtitle = rowView.findViewById<TextView>(R.id.history_stats_subtitle)
            val counter = rowView.findViewById<TextView>(R.id.history_stats_counter)
            val rightLogo = rowView.findViewById<ImageView>(R.id.history_stats_right_logo)
            val divider = rowView.findViewById<View>(R.id.history_stats_divider)

            if (isFirst) {
                // TextView.setTextSize(float) takes scaled pixels, so the first row's title and
                // counter become 16sp and 30sp.
                title.textSize = 16f
                counter.textSize = 30f

                (rightLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The right logo becomes 30dp square with a 9dp right margin; at density 2.0
                    // that is 60 × 60 px and 18 px.
                    width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics).roundToInt()
                    height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics).roundToInt()
                    setMargins(0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, displayMetrics).roundToInt(), 0)
                }.also {
                    rightLogo.layoutParams = it
                }
            }

            title.text = row.name
            counter.text = row.value

            // TextUtils.isEmpty is true for null as well as for an empty string, so both cases
            // hide the subtitle.
            if (!TextUtils.isEmpty(row.subtitle)) {
                subtitle.visibility = View.VISIBLE
                subtitle.text = row.subtitle
            } else {
                subtitle.visibility = View.GONE
            }

            val config = row.config
            // The logo is loaded with Picasso, fitted and centred inside the ImageView. The
            // placeholder and circle crop apply only when the row's config supplies them, and a
            // null config applies neither.
            if (!TextUtils.isEmpty(row.logoUrl)) {
                val creator = PicassoProvider.with(context).load(row.logoUrl)
                creator.fit().centerInside()
                config?.leftLogoPlaceholder?.let { creator.placeholder(it) }
                if (config?.leftLogoShape == StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE) {
                    creator.transform(PicassoProvider.CircleTransformation())
                }
                logo.visibility = View.VISIBLE
                creator.into(logo, null)
            } else {
                logo.visibility = View.GONE
            }

            // The right image comes from the config as a ready drawable, not from a URL.
            val rightDrawable = config?.righLogo
            if (rightDrawable != null) {
                rightLogo.visibility = View.VISIBLE
                rightLogo.setImageDrawable(rightDrawable)
            } else {
                rightLogo.visibility = View.GONE
            }

            // The divider is only hidden here and never made visible, since each row view is
            // freshly inflated.
            if (isLast) {
                divider.visibility = View.GONE
            }

            binding.historyStatisticsViewContentLayout.addView(rowView)
        }

        // The card title and the show-more link are set only when at least one row exists, so an
        // empty card keeps whatever title the text view already had.
        if (rows.isNotEmpty()) {
            binding.historyStatsItemTitle.text = card.title
            if (card.showMoreText != null) {
                val showMoreView = inflater.inflate(
                    R.layout.statistics_card_inner_row_show_more, binding.historyStatisticsViewContentLayout, false
                ) as CTALinkView
                // The link takes the theme's brand link colour, plus the typeface and font size
                // from the showMore typography.
                showMoreView.setColor(theme.colors.brand.link.toArgb())

                val style = TextViewStyle.fromTextStyle(context, theme.typography.showMore)
                showMoreView.getText().typeface = style.typeface
                showMoreView.getText().textSize = style.fontSize

                // A click only forwards to the card view model's onShowMoreClick.
                showMoreView.setOnClickListener { card.onShowMoreClick() }
                binding.historyStatisticsViewContentLayout.addView(showMoreView)
            }
        }
    }
}
