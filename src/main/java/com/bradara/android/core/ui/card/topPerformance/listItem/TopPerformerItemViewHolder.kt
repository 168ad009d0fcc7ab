/*
 * Binds one top-performer row. Holders come from create, which inflates the row layout. bind
 * restyles the row from the given Theme, then fills the value, title and description texts, loads
 * the logo, and wires a row click when a listener is given. The style helpers only read the Theme
 * and write to the views, so their order does not matter. loadImage uses the card type to pick the
 * placeholder and the image shape.
 */
package com.bradara.android.core.ui.card.topPerformance.listItem

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb

import butterknife.BindView

import com.squareup.picasso.RequestCreator
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel

/**
 * The constructor is private, so create is the only way to build a holder. The lateinit
 * ButterKnife fields must be bound before bind runs, because bind touches every one of them.
 */
class TopPerformerItemViewHolder private constructor(itemView: View) : BaseViewHolder(itemView) {
    @BindView(R2.id.player_position)
    lateinit var logo: ImageView

    @BindView(R2.id.stats_type)
    lateinit var statisticsTypeText: TextView

    @BindView(R2.id.stats_detail)
    lateinit var statisticsDetailText: TextView

    @BindView(R2.id.value)
    lateinit var valueText: TextView

    @BindView(R2.id.body)
    lateinit var itemContainer: LinearLayout

    private fun loadImage(cardType: TopPerformerCardViewModel.CardType, imageUrl: String?) {
        // RequestCreator methods configure this same builder, so the placeholder and transform
        // chosen below take effect even though the result of the when is discarded.
        val picasso: RequestCreator = PicassoProvider.with(context).load(imageUrl).fit().centerCrop()
        when (cardType) {
            // Players get a player placeholder and a circular crop, clubs get only a club
            // placeholder, and any other card type loads with neither.
            TopPerformerCardViewModel.CardType.PLAYER -> picasso
                .placeholder(R.drawable.placeholder_player)
                .transform(PicassoProvider.CircleTransformation())
            TopPerformerCardViewModel.CardType.CLUB -> picasso.placeholder(R.drawable.placeholder_club)
            else -> Unit
        }
        // Because of fit, Picasso waits until the logo view has been measured before it loads the
        // image.
        picasso.into(logo)
    }

    private fun setItemContainerStyle(theme: Theme) {
        // A new drawable is created on each bind. Its radius is the theme's xs2 spacing converted
        // from dp to pixels, and its fill is the elevation02 colour.
        itemContainer.background = GradientDrawable().apply {
            cornerRadius = UiHelper.dpToPx(theme.sizes.spacing.xs2.value)
            color = ColorStateList.valueOf(theme.colors.elevation.elevation02.toArgb())
        }
    }

    private fun setStatisticsDetailStyle(theme: Theme) {
        val textViewStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.s_110_System)
        statisticsDetailText.typeface = textViewStyle.typeFace
        statisticsDetailText.textSize = textViewStyle.textSize
        // Only the detail text drops its font padding.
        statisticsDetailText.includeFontPadding = false
        statisticsDetailText.setTextColor(theme.colors.neutrals.text01.toArgb())
    }

    private fun setStatisticsTypeStyle(theme: Theme) {
        val textViewStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.s_110_SystemSemi)
        statisticsTypeText.typeface = textViewStyle.typeFace
        statisticsTypeText.textSize = textViewStyle.textSize
        statisticsTypeText.setTextColor(theme.colors.neutrals.text01.toArgb())
    }

    private fun setValueStyle(theme: Theme) {
        val textViewStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.xl2_110_CompetitionBold)
        valueText.typeface = textViewStyle.typeFace
        valueText.textSize = textViewStyle.textSize
        valueText.setTextColor(theme.colors.neutrals.text01.toArgb())
    }

    fun bind(data: TopPerformerItemViewModel, listener: OnTopPerformerClickListener?, competitionId: String, theme: Theme) {
        // Styles are applied again on every bind, so a recycled holder takes the theme passed in
        // this call.
        setItemContainerStyle(theme)
        setValueStyle(theme)
        setStatisticsTypeStyle(theme)
        setStatisticsDetailStyle(theme)

        valueText.text = data.value
        statisticsTypeText.text = data.title
        statisticsDetailText.text = data.description
        loadImage(data.cardType, data.imageUrl)
        if (listener != null) {
            // The lambda captures this item's data and competitionId, so a click reports the
            // values from the bind that installed it.
            itemView.setOnClickListener { view ->
                listener.onTopPerformerClick(
                    view,
                    data.cardType,
                    data.type,
                    data.competitionPhase,
                    competitionId
                )
            }
        }
    }

    interface OnTopPerformerClickListener {
        fun onTopPerformerClick(
            view: View,
            cardType: TopPerformerCardViewModel.CardType,
            type: Statistic.Type,
            competitionPhase: CompetitionPhaseModel,
            competitionId: String
        )
    }

    companion object {
        /**
         * attachToRoot is false so that the RecyclerView attaches the row itself, while the parent
         * still supplies the layout params.
         */
        fun create(parent: ViewGroup): TopPerformerItemViewHolder = TopPerformerItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.top_performers_item, parent, false)
        )
    }
}
