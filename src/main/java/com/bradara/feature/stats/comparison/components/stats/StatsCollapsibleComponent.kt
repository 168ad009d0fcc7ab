/*
 * Renders a collapsible statistics card whose body is a centred column of home-versus-away
 * comparison rows, one for each item of the card model. The caller owns the expanded state as a
 * MutableState: its value sets the initial expansion and each toggle is written back to it. Each
 * row is drawn by StatsComparisonComponent. It picks a horizontal bar pair, a single centred donut
 * or two side donuts from the row's type, with the theme's primary chart colour for home and
 * secondary for away.
 */
package com.bradara.feature.stats.comparison.components.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmallData
import com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow.DoubleDonutChartComponent
import com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow.DoubleDonutChartRowData
import com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow.SingleDonutChartRowComponent
import com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow.SingleDonutChartRowData
import com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow.HorizontalTwoValueRowData
import com.bradara.android.core.component.ui.compose.listvalues.horizontaltwovaluerow.HorizontalTwoValueRowComponent
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Every item from model.items() must be a StatsRowViewModel, because the cast inside the loop
 * fails for any other type.
 */
@Composable
internal fun StatsCollapsibleComponent(
    model: StatsCollapsibleCardViewModel,
    openState: MutableState<Boolean>
) {
    CollapsibleContentWithTitle(
        title = model.title().resolveComposable(),
        initiallyExpanded = openState.value,
        titleColor = UefaTheme.colors.text.secondary,
        openStateChanged = { openState.value = it },
        titlePadding = PaddingValues(all = UefaTheme.sizes.spacing.contentPadding),
        content = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty item list draws an empty column with no spacer. Otherwise the spacer
                // goes only after the last row, so it adds content padding below the final row and
                // never between rows.
                model.items().forEachIndexed { index, item ->
                    StatsComparisonComponent(model = item as StatsRowViewModel)
                    if (index == model.items().lastIndex) {
                        Spacer(Modifier.height(UefaTheme.sizes.spacing.contentPadding))
                    }
                }
            }
        }
    )
}

/**
 * Draws one comparison row. Home and away are weighted from the raw stat values, not the display
 * strings. For example, home 3 and away 1 give a total of 4, so the home share is 300 / 4 = 75 and
 * the away side gets 100 - 75 = 25.
 */
@Composable
internal fun StatsComparisonComponent(model: StatsRowViewModel) {
    val homePercentage = model.homeStatValue
    val awayPercentage = model.awayStatsValue
    val totalValue = homePercentage + awayPercentage
    // Home share of the total; an even split when both values are zero
    val homeWeightPercentage =
        if (totalValue == 0f) 50f else (homePercentage * 100) / totalValue
    when (model.type) {
        StatsRowViewModelType.HORIZONTAL -> {
            // The right bar takes the remainder of the home share, so the two bars always add up
            // to 100 whatever the raw values are.
            val leftItem = BarItem(
                percentage = homeWeightPercentage,
                color = UefaTheme.colors.chart.primary
            )
            val rightItem = BarItem(
                percentage = 100 - homeWeightPercentage,
                color = UefaTheme.colors.chart.secondary
            )
            // The display values are passed through unchanged, so the texts show the model's own
            // formatting while the bar widths come from the computed split.
            val inputData = HorizontalTwoValueRowData(
                leftText = model.homeDisplayValue,
                middleText = model.displayName,
                rightText = model.awayDisplayValue,
                barItemLeft = leftItem,
                barItemRight = rightItem
            )
            Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.contentPadding)) {
                HorizontalTwoValueRowComponent(inputData)
            }
        }

        StatsRowViewModelType.CENTER_CIRCULAR -> {
            // The away slice comes first and the home slice second. Both come from the same split,
            // so together they fill the whole donut.
            val items = listOf(
                DonutChartItemData(
                    percentage = 100 - homeWeightPercentage,
                    color = UefaTheme.colors.chart.secondary
                ),
                DonutChartItemData(
                    percentage = homeWeightPercentage,
                    color = UefaTheme.colors.chart.primary
                )
            )
            val inputData = SingleDonutChartRowData(
                donutDisplayText = model.displayName,
                leftDisplayText = model.homeDisplayValue,
                chartItems = items,
                rightDisplayText = model.awayDisplayValue
            )
            // Unlike the horizontal row, this padding applies on all four sides, which gives the
            // donut vertical space as well.
            Box(modifier = Modifier.padding(UefaTheme.sizes.spacing.contentPadding)) {
                SingleDonutChartRowComponent(inputData)
            }
        }

        StatsRowViewModelType.SIDES_CIRCULAR -> {
            // This case ignores the computed split. homeStatValue and awayStatsValue go in as each
            // small donut's percentage, so the two donuts are independent. For example, 60 and 45
            // are drawn as 60 and 45 rather than being normalised to a shared 100.
            val donutLeftData = DonutChartSmallData(
                DonutChartItemData(
                    percentage = model.homeStatValue,
                    color = UefaTheme.colors.chart.primary
                ),
                displayText = model.homeDisplayValue
            )
            val donutRightData = DonutChartSmallData(
                donutChartData = DonutChartItemData(
                    percentage = model.awayStatsValue,
                    color = UefaTheme.colors.chart.secondary
                ),
                displayText = model.awayDisplayValue
            )
            val data = DoubleDonutChartRowData(donutLeftData, donutRightData, model.displayName)
            // Only the top and side edges are padded here. For the last row of a card, the spacer
            // added by StatsCollapsibleComponent supplies the space below.
            Box(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.contentPadding,
                    end = UefaTheme.sizes.spacing.contentPadding,
                    top = UefaTheme.sizes.spacing.contentPadding
                )
            ) {
                DoubleDonutChartComponent(data)
            }
        }
    }
}
